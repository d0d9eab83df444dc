package app.main.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.adapters.TextItemAdapter;
import app.binding.SettingsFormBinding;
import app.binding.TextFieldBinding;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** From the launcher, the "Create new" tab: the last game picked, two gallery pictures, an empty title refused, a title's similar tricks, then the trick stored. */
@RunWith(RobolectricTestRunner.class)
public class TrickUploadTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void aNewTrickWithTwoPicturesIsStored() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        main.binding.bottomNavigation.setSelectedItemId(R.id.nav_categories);
        Host.waitFor(() -> main.getCurrentFragment() instanceof TrickEditFragment
                && ((TrickEditFragment) main.getCurrentFragment()).binding.sortSpinner.getCount() > 1);
        TrickEditFragment form = (TrickEditFragment) main.getCurrentFragment();
        SettingsFormBinding screen = form.binding;

        // the first console's games (its placeholder, Star Racer, Cave Quest): the last one
        assertEquals(3, screen.sortSpinner.getCount());
        screen.sortSpinner.setSelection(2);
        Host.settle();
        screen.itemList.measure(0, 0);
        screen.itemList.layout(0, 0, 1000, 2000);
        ((TextFieldBinding) ((TextItemAdapter.TextItemHolder) screen.itemList.findViewHolderForAdapterPosition(0)).binding).editText
                .setText("Light each torch twice to keep the way lit");
        screen.searchEdit.setText("");
        screen.termsCheckBox.setChecked(true);
        for (int picture = 1; picture <= 2; picture++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + picture + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            screen.header.firstIcon.performClick(); // the gallery
            Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            Host.settle();
        }

        // an empty title is refused
        screen.submitButton.performClick();
        Host.settle();
        assertEquals(main.getString(R.string.title_too_short), ShadowToast.getTextOfLatestToast());
        assertNull(server.store.findText("tricks", "tr_n", ""));

        // the title brings up the game's trick with a word in common
        screen.noteEdit.setText("Endless torches in the dark cave");
        Host.waitFor(() -> form.imageAdapter.tricks != null && !form.imageAdapter.tricks.isEmpty());
        assertEquals(3, form.imageAdapter.tricks.get(0).getTrickId());
        screen.submitButton.performClick();
        Host.waitFor(() -> server.store.findText("tricks", "tr_n", "Endless torches in the dark cave") != null);
        JsonObject trick = server.store.findText("tricks", "tr_n", "Endless torches in the dark cave");
        assertEquals(3, Store.num(trick, "ga_id"));
        JsonArray items = Store.list(trick, "_m_tx");
        assertEquals(2, items.asList().stream().filter(item -> "img".equals(Store.text(item.getAsJsonObject(), "typ"))).count());
        String stored = Store.text(items.get(1).getAsJsonObject(), "cnt");
        assertNotNull(stored, server.uploads.get(stored.substring("files/".length())));
    }
}
