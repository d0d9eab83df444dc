package avatar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import account.AccountScreens;
import account.ProfileFragment;
import app.adapters.MixedItemAdapter;
import app.binding.CropScreenBinding;
import app.binding.ImageTitleBinding2;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** A picture picked from the gallery, cropped and rotated on the avatar screen, becomes the user's avatar on the server. */
@RunWith(RobolectricTestRunner.class)
public class AvatarCropTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void aPickedPictureCroppedAndRotatedBecomesTheAvatar() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        JsonObject player = server.store.find("users", "u_id", 2);
        // the gallery's picture, and the user's leave to read it
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");

        ProfileFragment profile = AccountScreens.openAccount(main, ProfileFragment.class);
        Host.waitFor(() -> AccountScreens.row(profile, 0) != null);
        ((ImageTitleBinding2) ((MixedItemAdapter.MixedViewHolder) AccountScreens.row(profile, 0)).binding).icon.performClick(); // the avatar
        Host.waitFor(() -> main.getCurrentFragment() instanceof ModifyAvatarFragment && main.getCurrentFragment().getView() != null);
        CropScreenBinding screen = (CropScreenBinding) ((ModifyAvatarFragment) main.getCurrentFragment()).binding;

        Host.tap(screen.button4); // pick from the gallery
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.tap(screen.imageView4); // rotate
        Host.tap(screen.button1); // crop
        Host.settle();
        Host.tap(screen.imageView1); // save
        Host.waitFor(() -> String.valueOf(Store.text(player, "av_l_ul")).startsWith("files/up-"));
        String avatar = String.valueOf(Store.text(player, "av_l_ul"));
        assertTrue(avatar, avatar.startsWith("files/up-"));
        // the uploaded picture is the turned one: taller than wide
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(server.uploads.get(avatar.substring("files/".length()))));
        assertTrue(uploaded.getWidth() + "x" + uploaded.getHeight(), uploaded.getHeight() > uploaded.getWidth());
    }
}
