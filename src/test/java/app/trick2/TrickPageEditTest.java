package app.trick2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.net.Uri;

import com.zenlavio.console.activity.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.filter.ConsoleGamesTest;
import app.main.listeners.TrickEditFragment;
import app.trick.TrickDetailFragment;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** The author edits a trick from its page: the trick tab's edit button, the form filled with the trick and its game, a new title sent and stored with the trick's own game, back on the page; opened again, the trick shows its new title. */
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
        assertTrue(Host.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof TrickEditFragment && f.getView() != null) form[0] = (TrickEditFragment) f;
            }
            return form[0] != null && "Endless torches".equals(form[0].binding.noteEdit.getText().toString());
        }));
        form[0].binding.noteEdit.setText("Endless torches, lit twice");
        form[0].binding.termsCheckBox.setChecked(true);
        Host.settle();
        // the trick's own game (Cave Quest, the console's second) stays selected
        assertEquals(2, form[0].binding.sortSpinner.getSelectedItemPosition());
        form[0].binding.submitButton.performClick();
        JsonObject trick = server.store.find("tricks", "tr_id", 3);
        assertTrue(Host.waitFor(() -> "Endless torches, lit twice".equals(Store.text(trick, "tr_n"))));
        assertEquals(3, Store.num(trick, "ga_id"));
        // the form closes back to the trick's page
        assertTrue(Host.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TrickEditFragment)
                && main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.trick.TrickDetailFragment)));
        // the trick opened again from its link shows the new title
        liveevent.EventBus.entries.clear();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/d?t=3"));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertTrue(Host.waitFor(() -> again.getCurrentFragment() instanceof TrickDetailFragment));
        TrickUnpublishTest.trickTab((TrickDetailFragment) again.getCurrentFragment());
        List<String> shown = new ArrayList<>();
        assertTrue(Host.waitFor(() -> {
            shown.clear();
            ConsoleGamesTest.texts(again.getWindow().getDecorView(), shown);
            return shown.contains("Endless torches, lit twice");
        }));
    }
}
