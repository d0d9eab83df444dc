package app.trick2;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.filter.ConsoleGamesTest;
import app.main.listeners.TrickEditFragment;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** The author edits a trick from its page: the trick tab's edit button, the form filled with the trick, a new title sent and shown. */
@RunWith(RobolectricTestRunner.class)
public class TrickPageEditTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void anAuthorEditsTheirTrick() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        TrickFragment tab = TrickUnpublishTest.trickTab("tkn-retrofan-0000000000000000003", "3", 3);
        androidx.fragment.app.FragmentActivity main = tab.requireActivity();
        tab.binding.editButton.performClick();
        TrickEditFragment[] form = new TrickEditFragment[1];
        // the form comes filled with the trick's title
        boolean filled = Host.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof TrickEditFragment && f.getView() != null) form[0] = (TrickEditFragment) f;
            }
            return form[0] != null && "Endless torches".equals(form[0].binding.noteEdit.getText().toString());
        });
        assertTrue(main.getSupportFragmentManager().getFragments() + " " + (form[0] == null ? "" : form[0].binding.noteEdit.getText() + "|" + form[0].binding.nameEdit.getText() + "|" + form[0].binding.searchEdit.getText()), filled);
        form[0].binding.noteEdit.setText("Endless torches, lit twice");
        form[0].binding.submitButton.performClick();
        JsonObject trick = server.store.find("tricks", "tr_id", 3);
        assertTrue(Host.waitFor(() -> "Endless torches, lit twice".equals(Store.text(trick, "tr_n"))));
        // back on the trick's page, the new title shows
        List<String> shown = new ArrayList<>();
        assertTrue(shown.toString(), Host.waitFor(() -> {
            shown.clear();
            ConsoleGamesTest.texts(main.getWindow().getDecorView(), shown);
            return shown.contains("Endless torches, lit twice");
        }));
    }
}
