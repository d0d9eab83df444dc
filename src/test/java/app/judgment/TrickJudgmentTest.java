package app.judgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.CheckBoxBinding;
import app.dialog.GrayIconAlertDialog;
import app.fensanex.FensaNexHelpFragment;
import app.prefs.PrefWriter;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** Judging (drawer entry 509): a user with blue credit judges the pending tricks of the chosen games and ticks a similar trick; one without sees why not. */
@RunWith(RobolectricTestRunner.class)
public class TrickJudgmentTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** Signs in, opens the drawer's judging entry and waits for its answer. */
    static fensanex.FensaNexFragment openJudging(MainActivity main) throws InterruptedException {
        Host.tapDrawerEntry(main, 509);
        Host.waitFor(() -> main.getCurrentFragment() instanceof fensanex.FensaNexFragment
                && ((fensanex.FensaNexFragment) main.getCurrentFragment()).viewModel.gameListData.getValue() != null);
        return (fensanex.FensaNexFragment) main.getCurrentFragment();
    }

    /**
     * The page of the pending trick with this id as the screen lays it out: the trick's text over
     * the options list, whose first option of the validation section is "Works", and Submit and
     * Skip under it; "Works" picked, then Submit.
     */
    static void judgeWorks(MainActivity main, int trickId, JsonObject trick) throws InterruptedException {
        Host.waitFor(() -> main.getCurrentFragment() instanceof FensaNexFragment
                && ((FensaNexFragment) main.getCurrentFragment()).viewModel.trick.getValue() != null
                && ((FensaNexFragment) main.getCurrentFragment()).viewModel.trick.getValue().getJudgmentId() == trickId);
        FensaNexFragment page = (FensaNexFragment) main.getCurrentFragment();
        assertEquals(trickId, page.viewModel.trick.getValue().getJudgmentId());
        Host.settle();
        assertTrue(page.binding.getRoot().isShown());
        assertEquals(Store.text(trick, "s_tx"), page.binding.emptyText.getText().toString());
        assertTrue(top(page.binding.list) >= top(page.binding.emptyText) + page.binding.emptyText.getHeight());
        // the user's drag up the options list, till it reaches the page's top, scrolls the trick away
        page.binding.list.nestedScrollBy(0, top(page.binding.list) - top(page.binding.getRoot()));
        Host.settle();
        RecyclerView options = page.binding.list;
        CheckBoxBinding works = (CheckBoxBinding) ((app.adapters.MainTextAdapter.MainTextHolder) options.findViewHolderForAdapterPosition(1)).binding;
        assertEquals("Works", works.checkBox.getText().toString());
        assertEquals(main.getString(R.string.word_submit), page.binding.retryButton.getText().toString());
        assertEquals(main.getString(R.string.word_skip), page.binding.actionButton.getText().toString());
        assertTrue(top(works.checkBox) >= top(page.binding.getRoot()) && top(page.binding.retryButton) >= top(works.checkBox) + works.checkBox.getHeight());
        assertTrue(works.checkBox.isShown() && page.binding.retryButton.isShown() && page.binding.actionButton.isShown());
        works.checkBox.performClick();
        page.binding.retryButton.performClick();
        Host.waitFor(() -> trick.has("_votes"));
    }

    /** Where the view's top stands on the screen. */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The page's view (and its list, loaded again) comes back after another screen: all its games, then start. */
    static void chooseAllAndStart(fensanex.FensaNexFragment judging) throws InterruptedException {
        Host.settle();
        Host.waitFor(() -> judging.adapter.getItemCount() == 3);
        judging.binding.actionSecondary.performClick();
        judging.binding.actionTertiary.performClick();
    }

    @Test
    public void aUserWithCreditJudgesTwoTricks() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        // the judging entry only warns (in English) under the default English interface
        PrefWriter.putString(RuntimeEnvironment.getApplication(), "interface_language", "fa");
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        fensanex.FensaNexFragment judging = openJudging(main);
        assertEquals(server.store.rows("titles", null).size(), judging.adapter.getItemCount());
        assertTrue(judging.binding.list.isShown());

        // the page's Help
        judging.binding.actionPrimary.performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof FensaNexHelpFragment);
        assertEquals(FensaNexHelpFragment.class, main.getCurrentFragment().getClass());
        main.onBackPressed();
        Host.waitFor(() -> main.getCurrentFragment() == judging);

        // every game chosen, then start: the first time the help pack's check asks to read the help
        chooseAllAndStart(judging);
        Host.waitFor(() -> judging.voidEvent.dialog != null);
        ((GrayIconAlertDialog) judging.voidEvent.dialog).binding.positiveButton.performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof FensaNexHelpFragment);
        main.onBackPressed();
        Host.waitFor(() -> main.getCurrentFragment() == judging);
        chooseAllAndStart(judging);

        // the two pending tricks of Block Puzzle, both judged as working; a judgment done goes back to the list
        judgeWorks(main, 4, server.store.find("tricks", "tr_id", 4));
        Host.waitFor(() -> main.getCurrentFragment() == judging);
        chooseAllAndStart(judging);
        judgeWorks(main, 5, server.store.find("tricks", "tr_id", 5));
        assertEquals("1", Store.text(server.store.find("tricks", "tr_id", 4).getAsJsonObject("_votes"), "3"));
        assertEquals("1", Store.text(server.store.find("tricks", "tr_id", 5).getAsJsonObject("_votes"), "3"));
        // each judgment spent one of retrofan's three credits
        assertEquals(1, Store.num(server.store.find("users", "u_id", 3), "_blu_crd"));
    }

    /** The page's view comes back after another screen: these games ticked by their rows, then start. */
    static void chooseAndStart(fensanex.FensaNexFragment judging, String... games) throws InterruptedException {
        Host.settle();
        Host.waitFor(() -> judging.adapter.getItemCount() == 3);
        RecyclerView list = judging.binding.list;
        for (String game : games) {
            View row = app.filter.ConsoleGamesTest.withText(list, game);
            while (row.getParent() != list) row = (View) row.getParent();
            row.performClick();
        }
        judging.binding.actionTertiary.performClick();
    }

    @Test
    public void aJudgeTicksASimilarTrickAndClearsIt() throws InterruptedException {
        ConsoleServer.start();
        PrefWriter.putString(RuntimeEnvironment.getApplication(), "interface_language", "fa");
        // a judge who told the gray-icon alert not to show again
        PrefWriter.putBoolean(RuntimeEnvironment.getApplication(), "dont_show_trick_judgment_gray_icon_alert", true);
        MainActivity main = Host.launch("tkn-speedrun-0000000000000000004", "4");
        fensanex.FensaNexFragment judging = openJudging(main);
        // Star Racer and Cave Quest (at least two games): the help first, then retrofan's pending Star Racer trick
        chooseAndStart(judging, "Star Racer", "Cave Quest");
        Host.waitFor(() -> judging.voidEvent.dialog != null);
        ((GrayIconAlertDialog) judging.voidEvent.dialog).binding.positiveButton.performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof FensaNexHelpFragment);
        main.onBackPressed();
        Host.waitFor(() -> main.getCurrentFragment() == judging);
        chooseAndStart(judging, "Star Racer", "Cave Quest");
        Host.waitFor(() -> main.getCurrentFragment() instanceof FensaNexFragment && ((FensaNexFragment) main.getCurrentFragment()).viewModel.trick.getValue() != null);
        RecyclerView options = ((FensaNexFragment) main.getCurrentFragment()).binding.list;
        // the similar tricks under the options: Hidden lap shortcut, picked from its dialog, is ticked and shows its Clear button
        options.scrollToPosition(options.getAdapter().getItemCount() - 1);
        Host.settle();
        View row = app.filter.ConsoleGamesTest.withText(options, "Hidden lap shortcut");
        while (row.getParent() != options) row = (View) row.getParent();
        app.binding.InputDialogBinding similar = androidx.databinding.DataBindingUtil.getBinding(row);
        assertFalse(similar.radio.isChecked() || similar.button.isShown());
        row.performClick();
        Host.settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.mDeleteButton).performClick();
        Host.settle();
        assertTrue(similar.radio.isChecked() && similar.button.isShown());
        assertEquals(main.getString(R.string.word_clear), similar.button.getText().toString());
        similar.button.performClick();
        Host.settle();
        assertFalse(similar.radio.isChecked() || similar.button.isShown());
    }

    @Test
    public void aUserWithoutCreditSeesTheMessage() throws InterruptedException {
        ConsoleServer.start();
        PrefWriter.putString(RuntimeEnvironment.getApplication(), "interface_language", "fa");
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        fensanex.FensaNexFragment judging = openJudging(main);
        Host.waitFor(() -> judging.messageField.get() != null);
        assertEquals(main.getString(R.string.error_no_blue_credit), judging.messageField.get());
        assertFalse(judging.binding.list.isShown());
    }
}
