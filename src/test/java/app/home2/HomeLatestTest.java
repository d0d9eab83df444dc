package app.home2;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.sync.SyncHelper;

/** The home screen's "Latest" section shows an important notification (kind 50) by its text. */
@RunWith(RobolectricTestRunner.class)
public class HomeLatestTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void aKind50NotificationShowsItsText() throws Exception {
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        // the device's sync framework runs the app's sync adapter
        Executors.newSingleThreadExecutor().submit(() -> SyncHelper.runSync(RuntimeEnvironment.getApplication())).get();
        Host.waitFor(() -> main.getCurrentFragment() instanceof HomeFragment);
        HomeFragment home = (HomeFragment) main.getCurrentFragment();
        RecyclerView list = home.binding.recyclerView;
        List<String> shown = new ArrayList<>();
        // the welcome notification has priority 1: neither important (20) nor news (10), so only Latest lists it
        Host.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 20000);
            shown.clear();
            texts(list, shown);
            return home.thirdSection.getItemCount() > 0 && shown.contains("Welcome to the console community!");
        });
        assertTrue(shown.toString(), shown.contains("Welcome to the console community!"));
    }
}
