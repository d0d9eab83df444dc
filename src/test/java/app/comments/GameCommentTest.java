package app.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConsoleAccountManager;
import app.filter.ConsoleGamesTest;
import app.gameinfo.GameInfoFragment;
import app.prefs.PrefWriter;
import consoleserver.ConsoleServer;
import consoleserver.Store;
import net.ellazo.AuthCredentials;

/** A game's comments, opened from its info screen (the game's link d?gi=ID): one's own comment deleted, another's reported in a section, a rating without stars refused with words about stars. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    MainActivity main;
    final List<String> shown = new ArrayList<>();

    /** The game's link opened by a signed-in user, then the info screen's comments entry. */
    CommentFragment comments(String token, String userId, int gameId, String listed) throws InterruptedException {
        Host.setUp();
        PrefWriter.putBoolean(RuntimeEnvironment.getApplication(), "need_intro", false);
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials(token, null, userId));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/d?gi=" + gameId));
        main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        boolean opened = Host.waitFor(() -> main.getCurrentFragment() instanceof GameInfoFragment && ((GameInfoFragment) main.getCurrentFragment()).viewModel != null
                && ((GameInfoFragment) main.getCurrentFragment()).viewModel.game.getValue() != null);
        assertTrue(String.valueOf(main.getCurrentFragment()), opened);
        ((app.binding.GameDetailBinding5) ((GameInfoFragment) main.getCurrentFragment()).binding).root.performClick();
        boolean listed2 = Host.waitFor(() -> main.getCurrentFragment() instanceof CommentFragment && texts().contains(listed));
        assertTrue(shown.toString(), listed2);
        return (CommentFragment) main.getCurrentFragment();
    }

    List<String> texts() {
        shown.clear();
        if (main.getCurrentFragment() instanceof CommentFragment && main.getCurrentFragment().getView() != null) {
            // the rows the list shows on the window
            ConsoleGamesTest.texts(((CommentFragment) main.getCurrentFragment()).binding.recyclerView, shown);
        }
        return shown;
    }

    /** Taps the menu icon of the comment row that shows this text, then the popup's item with these words. */
    static void tapRowMenu(CommentFragment screen, String comment, String words) throws Exception {
        View row = ConsoleGamesTest.withText(screen.getView(), comment);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        Host.tap(((app.binding.RatingBinding) androidx.databinding.DataBindingUtil.getBinding(row)).badgeIcon);
        Host.settle();
        Host.tapText(words);
    }

    @Test
    public void aDeletedCommentIsGone() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        CommentFragment screen = comments("tkn-player-00000000000000000002", "2", 3, "A bit dark.");
        // the menu icon of the player's own row, its Delete
        tapRowMenu(screen, "A bit dark.", screen.getString(2131821124));
        assertTrue(Host.waitFor(() -> server.store.find("gameComments", "ga_cm_id", 2) == null));
        // the list is loaded again, without it
        assertTrue(shown.toString(), Host.waitFor(() -> !texts().contains("A bit dark.") && shown.contains("Needs a torch.")));
    }

    @Test
    public void aReportedCommentIsCounted() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        CommentFragment screen = comments("tkn-player-00000000000000000002", "2", 3, "Needs a torch.");
        // the menu icon of retrofan's row, its Report, then the section dialog
        tapRowMenu(screen, "Needs a torch.", "Report");
        Host.settle();
        List<String> texts = new ArrayList<>();
        ConsoleGamesTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertEquals(List.of("Choose a section", "Consoles", "Games", "Ringtones", "Wallpapers"), texts.subList(0, 5));
        android.view.ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(com.zenlavio.console.R.id.buttonContainer);
        rows.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zenlavio.console.R.id.mDeleteButton).performClick();
        assertTrue(Host.waitFor(() -> Store.num(server.store.find("gameComments", "ga_cm_id", 3), "_rprt") == 1));
    }

    @Test
    public void aRatingWithoutStarsIsRefused() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        // retrofan's comment on Cave Quest has text and no stars: the rating form starts from it
        CommentFragment screen = comments("tkn-retrofan-0000000000000000003", "3", 3, "Needs a torch.");
        Host.tap(screen.binding.fab);
        Host.settle();
        // the form's Send, its stars untouched
        android.view.ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        app.binding.RatingFormBinding form = androidx.databinding.DataBindingUtil.getBinding(content.getChildAt(0));
        assertTrue(form.ratingBar.getRating() == 0f && "Needs a torch.".equals(form.commentField.getText().toString()));
        ConsoleGamesTest.withText(content, screen.getString(com.zenlavio.console.R.string.word_send)).performClick();
        Host.settle();
        assertFalse(server.store.find("gameComments", "ga_cm_id", 3).has("sc"));
        // refused with words that ask for stars (among the screen's toasts: the profile's own may come after it)
        String refusal = screen.getString(com.zenlavio.console.R.string.err_app_rating);
        assertTrue(refusal, ShadowToast.showedToast(refusal) && refusal.contains("star"));
    }

    @Test
    public void aGamesTopCommentKeepsItsStickerWhenParcelled() {
        // a game with its top comment, as the server sends it, passed on to the game's screen in a bundle
        com.zenlavio.console.object.Game game = new com.google.gson.Gson().fromJson(
                "{\"ga_id\":3,\"cm_sc\":{\"ga_cm_id\":9,\"cm_tx\":\"Nice\",\"stkr\":{\"stkr_id\":2,\"tmb_ul\":\"files/stkr-2.png\"}}}",
                com.zenlavio.console.object.Game.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeParcelable(game, 0);
        parcel.setDataPosition(0);
        com.zenlavio.console.object.Game restored = parcel.readParcelable(com.zenlavio.console.object.Game.class.getClassLoader());
        parcel.recycle();
        assertEquals(2, restored.getTopComment().getDetails().getStickerId());
    }
}
