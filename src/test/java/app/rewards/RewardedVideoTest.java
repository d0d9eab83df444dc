package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import consoleserver.ConsoleServer;

/**
 * The coin list's free coins (drawer 504) open the rewarded video; once the ad has granted its
 * reward and closed, the server adds the video's diamonds and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @After
    public void forget() throws Exception {
        RewardedAd.showing = null;
        Host.forget();
    }

    static View firstOf(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aWatchedVideoAddsItsDiamonds() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        // the drawer's coin list row (504), then the free coins' button in the list it shows
        Host.tapDrawerEntry(main, 504);
        Host.settle();
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        firstOf(((ViewGroup) firstOf(list, RecyclerView.class)).getChildAt(0), Button.class).performClick();
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof RewardedVideoFragment));
        RewardedVideoFragment screen = (RewardedVideoFragment) main.getCurrentFragment();
        if (!Host.waitFor(() -> RewardedAd.showing != null)) screen.binding.actionButton.performClick();
        assertTrue(Host.waitFor(() -> RewardedAd.showing != null));

        // the ad network's video, watched to its end
        RewardedAd.showing.grantReward("diamond", 5);
        RewardedAd.showing.dismiss();
        String given = main.getString(com.zenlavio.console.R.string.rewarded_video_reward_given, 30, 2);
        assertTrue(Host.waitFor(() -> given.contentEquals(screen.binding.textView.getText())));
        assertEquals(45, server.store.find("users", "u_id", 2).get("di").getAsInt());
    }
}
