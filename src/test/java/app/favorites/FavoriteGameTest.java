package app.favorites;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.object.GameTitle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.binding.CheckBinding;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** The favourites screen (the Account tab): a search, two titles ticked and saved on the server, then listed as favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteGameTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** The titles the list shows, a ticked one marked with a star. */
    static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            GameTitle title = (GameTitle) ((CheckBinding) DataBindingUtil.getBinding(list.getChildAt(i))).data;
            names.add(title.getDescription() + (title.isChecked() ? "*" : ""));
        }
        return names;
    }

    /** A finger's tap on the check box of the list's row. */
    static void tapCheckBox(RecyclerView list, int row) {
        View item = list.getChildAt(row), box = ((CheckBinding) DataBindingUtil.getBinding(item)).checkBox;
        float x = item.getLeft() + box.getLeft() + box.getWidth() / 2f, y = item.getTop() + box.getTop() + box.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void twoTitlesAreSavedAsFavourites() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        // player's favourites hold Star Racer
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_account);
        Host.waitFor(() -> main.getCurrentFragment() instanceof FavoritesFragment);
        FavoritesFragment screen = (FavoritesFragment) main.getCurrentFragment();
        RecyclerView list = screen.binding.recyclerView;
        Host.waitFor(() -> rows(list).size() == 3);
        // Block Puzzle ticked by its row, then a search of two letters ("ve" is only in Cave Quest), its field opened by the search icon, and Cave Quest ticked by its check box
        list.getChildAt(2).performClick();
        Host.tap(screen.binding.imageView);
        screen.binding.editView.setText("ve");
        screen.binding.editView.onEditorAction(3);
        Host.waitFor(() -> rows(list).equals(List.of("Cave Quest")));
        tapCheckBox(list, 0);
        Host.settle();
        // "Replace" puts the ticked titles among the favourites, then "Save favorites" sends them
        Host.tap(screen.binding.fab);
        Host.waitFor(() -> screen.binding.fab.getText().toString().equals(main.getString(R.string.favorite_games_save)));
        Host.tap(screen.binding.fab);
        Host.waitFor(() -> Store.list(server.store.find("users", "u_id", 2), "_fav").size() == 3);
        assertEquals("[1,3,2]", Store.list(server.store.find("users", "u_id", 2), "_fav").toString());
        // the saved favourites come back ticked when the tab is opened again
        Host.waitFor(() -> !(main.getCurrentFragment() instanceof FavoritesFragment));
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_account);
        Host.waitFor(() -> main.getCurrentFragment() instanceof FavoritesFragment && main.getCurrentFragment() != screen);
        RecyclerView again = ((FavoritesFragment) main.getCurrentFragment()).binding.recyclerView;
        Host.waitFor(() -> rows(again).size() == 3);
        assertEquals(List.of("Star Racer*", "Cave Quest*", "Block Puzzle*"), rows(again));
    }
}
