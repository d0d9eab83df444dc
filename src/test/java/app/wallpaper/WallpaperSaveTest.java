package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.page.wallpaper.WallpaperPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import app.auth.ConsoleAccountManager;
import app.binding.WallpaperPageBinding;
import app.prefs.PrefWriter;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** A wallpaper's shared link opens its page; its save writes it into the media store (java.io opened to the host) and sets it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSaveTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void aWallpaperIsSavedIntoTheMediaStoreAndSet() throws Exception {
        ConsoleServer.start();
        Application context = RuntimeEnvironment.getApplication();
        PrefWriter.putBoolean(context, "need_intro", false);
        shadowOf(context).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/d?wp=2"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertTrue(Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && WallpaperPage.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName())));
        WallpaperPage page = Robolectric.buildActivity(WallpaperPage.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(Host.waitFor(() -> page.bitmap != null));
        WallpaperPageBinding binding = (WallpaperPageBinding) androidx.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        ShadowContentResolver resolver = shadowOf(page.getContentResolver());

        Host.tap(binding.footer); // save, into the media store, and set
        assertTrue(Host.waitFor(() -> !resolver.getInsertStatements().isEmpty()));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        Host.settle();
        assertEquals(page.getString(com.zenlavio.console.R.string.notify_wallpaper_success_image), ShadowToast.getTextOfLatestToast());
    }
}
