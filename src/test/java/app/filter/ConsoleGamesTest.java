package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.consoles.ConsolesFragment;
import app.prefs.PrefWriter;

/** Consoles tab, a console tapped: its games are listed, a search narrows them and the sort button orders them. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleGamesTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** The texts of the list's rows, as laid out on the screen. */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts(list.getChildAt(i), texts);
        return texts;
    }

    public static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
    }

    /** The view that shows this text under the root, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger's tap on a tile of a grid that hears touches (the view, or the grid's child that holds it). */
    public static void tap(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        RecyclerView grid = (RecyclerView) view.getParent();
        long now = SystemClock.uptimeMillis();
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** From the launcher (player, the home layout with the consoles tab): the first console's games. */
    public static GamesFragment openFirstConsole() throws InterruptedException {
        Host.launch("tkn-player-00000000000000000002", "2");
        // the app started again with the home layout that has the consoles tab
        PrefWriter.putInt(RuntimeEnvironment.getApplication(), "new_home_page", 0);
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_consoles);
        Host.waitFor(() -> main.getCurrentFragment() instanceof ConsolesFragment
                && ((ConsolesFragment) main.getCurrentFragment()).recyclerView.getAdapter().getItemCount() > 0);
        RecyclerView consoles = ((ConsolesFragment) main.getCurrentFragment()).recyclerView;
        rows(consoles);
        // the first console's tile (Handheld One)
        tap(consoles.getChildAt(0));
        Host.waitFor(() -> main.getCurrentFragment() instanceof GamesFragment
                && rows(((GamesFragment) main.getCurrentFragment()).binding.recyclerView).contains("Cave Quest"));
        return (GamesFragment) main.getCurrentFragment();
    }

    @Test
    public void aConsoleListsItsGamesAndASearchNarrowsThem() throws InterruptedException {
        GamesFragment games = openFirstConsole();
        // console 1 holds Star Racer and Cave Quest
        List<String> listed = rows(games.binding.recyclerView);
        assertTrue(listed.toString(), listed.contains("Star Racer") && listed.contains("Cave Quest"));

        // the search box above the list, tapped
        Host.tap(games.binding.inputLayout);
        games.binding.searchEditText.setText("cave");
        games.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> !rows(games.binding.recyclerView).contains("Star Racer"));
        listed = rows(games.binding.recyclerView);
        assertTrue(listed.toString(), listed.contains("Cave Quest") && !listed.contains("Star Racer"));

        games.binding.searchEditText.setText("zelda");
        games.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> !rows(games.binding.recyclerView).contains("Cave Quest"));
        listed = rows(games.binding.recyclerView);
        assertEquals(listed.toString(), false, listed.contains("Cave Quest") || listed.contains("Star Racer"));
    }

    @Test
    public void theGenreButtonNarrowsTheGamesToTheGenreChosen() throws Exception {
        GamesFragment games = openFirstConsole();
        Host.tap(games.binding.contentLayout);
        // All games, then the config's genres (read from the database): Racing leaves Star Racer
        Host.settle();
        Host.tapText("Racing");
        assertTrue(Host.waitFor(() -> rows(games.binding.recyclerView).equals(List.of("Star Racer"))));
    }

    @Test
    public void theSortButtonListsTheTopRatedFirst() throws Exception {
        GamesFragment games = openFirstConsole();
        // newest first: Cave Quest (game 3), then Star Racer (game 1)
        assertEquals(List.of("Cave Quest", "Star Racer"), rows(games.binding.recyclerView));
        Host.tap(games.binding.imageView);
        Host.tapText("Top rated");
        // Star Racer is rated 4.5, Cave Quest 3
        assertTrue(Host.waitFor(() -> rows(games.binding.recyclerView).equals(List.of("Star Racer", "Cave Quest"))));
    }
}
