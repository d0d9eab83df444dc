package app.main.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.adapters.TextItemAdapter;
import app.binding.SettingsFormBinding;
import app.binding.TextFieldBinding;
import app.binding.WebViewBinding;
import app.prefs.PrefWriter;
import com.zenlavio.console.object.TrickTextItem;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/**
 * From the launcher, the "Create new" tab, all by touch, in Persian (as picked at the intro): the
 * last game picked from the list, the rules box ticked, the rules read, two gallery pictures, a
 * video by its code (an empty one refused), an empty title refused, a title's similar tricks, then
 * the trick stored.
 */
@RunWith(RobolectricTestRunner.class)
public class TrickUploadTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void aNewTrickWithTwoPicturesIsStored() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        PrefWriter.putString(RuntimeEnvironment.getApplication(), "interface_language", "fa");
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Host.tap(main.binding.bottomNavigation.findViewById(R.id.nav_categories));
        Host.waitFor(() -> main.getCurrentFragment() instanceof TrickEditFragment
                && ((TrickEditFragment) main.getCurrentFragment()).binding.sortSpinner.getCount() > 1);
        TrickEditFragment form = (TrickEditFragment) main.getCurrentFragment();
        SettingsFormBinding screen = form.binding;
        // a new trick's form, with its game list shown and no name field
        assertEquals(main.getString(R.string.trick_enter_title), screen.titleText.getText().toString());
        assertEquals(View.GONE, screen.nameLayout.getVisibility());

        // the first console's games (its placeholder, Star Racer, Cave Quest): the last one, picked from the list by touch
        assertEquals(3, screen.sortSpinner.getCount());
        Host.tap(screen.sortSpinner);
        Host.tapText("Cave Quest");
        Host.settle();
        assertEquals(2, screen.sortSpinner.getSelectedItemPosition());
        Host.type(((TextFieldBinding) ((TextItemAdapter.TextItemHolder) screen.itemList.findViewHolderForAdapterPosition(0)).binding).editText,
                "Light each torch twice to keep the way lit");
        Host.scrollTo(screen.termsCheckBox);
        Host.tap(screen.termsCheckBox);
        assertTrue(screen.termsCheckBox.isChecked());
        // the rules link shows the server's rules
        Host.scrollTo(screen.errorText);
        Host.tap(screen.errorText);
        Host.settle();
        Host.tapText("Post only tricks you have tried yourself.\nOne trick a post, in your own words.\nNo cheats that need outside tools.");
        Host.tapText(main.getString(R.string.ok));
        for (int picture = 1; picture <= 2; picture++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + picture + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Host.scrollTo(screen.footer.firstIcon);
            Host.tap(screen.footer.firstIcon); // the gallery
            Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            Host.settle();
        }

        // a video by its code: with no code the server refuses the link, with one it joins the items
        Host.scrollTo(screen.footer.thirdIcon);
        Host.tap(screen.footer.thirdIcon);
        Host.settle();
        Dialog video = ShadowDialog.getLatestDialog();
        Host.tap(video.findViewById(R.id.mDeleteButton));
        Host.settle();
        assertEquals("This link has no video code.", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isShowing());
        Host.type(video.findViewById(R.id.videoInputField), "Qx7Lp");
        Host.tap(video.findViewById(R.id.mDeleteButton));
        Host.waitFor(() -> !video.isShowing());
        assertEquals(1, form.tricksAdapter.getItems().stream().filter(TrickTextItem::isEmbeddedVideo).count());
        // the video's row shows its remove button
        int videoRow = form.tricksAdapter.getItems().indexOf(form.tricksAdapter.getItems().stream().filter(TrickTextItem::isEmbeddedVideo).findFirst().get());
        View remove = ((WebViewBinding) ((TextItemAdapter.TextItemHolder) screen.itemList.findViewHolderForAdapterPosition(videoRow)).binding).imageView;
        assertTrue(remove.isShown());

        // an empty title is refused
        Host.scrollTo(screen.submitButton);
        Host.tap(screen.submitButton);
        Host.settle();
        assertEquals(main.getString(R.string.title_too_short), ShadowToast.getTextOfLatestToast());
        assertNull(server.store.findText("tricks", "tr_n", ""));

        // the title brings up the game's trick with a word in common
        Host.type(screen.noteEdit, "Endless torches in the dark cave");
        Host.waitFor(() -> form.imageAdapter.tricks != null && !form.imageAdapter.tricks.isEmpty());
        assertEquals(3, form.imageAdapter.tricks.get(0).getTrickId());
        Host.scrollTo(screen.submitButton);
        Host.tap(screen.submitButton);
        Host.waitFor(() -> server.store.findText("tricks", "tr_n", "Endless torches in the dark cave") != null);
        JsonObject trick = server.store.findText("tricks", "tr_n", "Endless torches in the dark cave");
        assertEquals(3, Store.num(trick, "ga_id"));
        JsonArray items = Store.list(trick, "_m_tx");
        assertEquals(2, items.asList().stream().filter(item -> "img".equals(Store.text(item.getAsJsonObject(), "typ"))).count());
        String stored = items.asList().stream().map(item -> item.getAsJsonObject())
                .filter(item -> "img".equals(Store.text(item, "typ"))).map(item -> Store.text(item, "cnt")).findFirst().get();
        assertNotNull(stored, server.uploads.get(stored.substring("files/".length())));
        assertTrue(items.toString(), items.asList().stream().anyMatch(item -> "vid_embd".equals(Store.text(item.getAsJsonObject(), "typ"))
                && "https://www.aparat.com/v/Qx7Lp".equals(Store.text(item.getAsJsonObject(), "cnt"))));
    }
}
