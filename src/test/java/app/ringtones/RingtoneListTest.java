package app.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.service.RingtoneDownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.adapters.RingtoneAdapter;
import app.binding.ClickableButtonsBinding;
import app.binding.RingtoneSettingBinding;
import app.prefs.PrefWriter;
import app.ui.GalleryFragment;
import consoleserver.ConsoleServer;

/**
 * The gallery's ringtones (its second button): each seeded row is downloaded by its first tap, played by the
 * next with its progress moving (the host's media player knows the served ringtone's length), and
 * set as the phone's ringtone.
 */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** The list's row at this position, as the screen lays it out. */
    static RingtoneSettingBinding row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((RingtoneAdapter.RingtoneHolder) holder).binding;
    }

    @Test
    public void bothRingtonesAreDownloadedPlayedAndSet() throws Exception {
        ConsoleServer.start();
        Application context = RuntimeEnvironment.getApplication();
        // the ringtones open under the Persian interface (English only warns)
        PrefWriter.putString(context, "interface_language", "fa");
        shadowOf(context).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_SETTINGS");
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        // the drawer's gallery entry, then its ringtones button
        Host.tapDrawerEntry(main, 501);
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof GalleryFragment));
        ((ClickableButtonsBinding) DataBindingUtil.getBinding(main.getCurrentFragment().getView())).frameOne.performClick();
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof RingtoneListFragment));
        RingtoneListFragment screen = (RingtoneListFragment) main.getCurrentFragment();
        assertTrue(Host.waitFor(() -> row(screen.binding.recyclerView, 0) != null));

        Uri before = null;
        for (int row = 0; row < 2; row++) {
            final int at = row;
            // the first tap on its circle downloads it: Android runs the service the app starts
            Host.tap(row(screen.binding.recyclerView, at).ringCircle);
            Intent started = shadowOf(context).getNextStartedService();
            while (started != null && (started.getComponent() == null || !RingtoneDownloadService.class.getName().equals(started.getComponent().getClassName()))) started = shadowOf(context).getNextStartedService();
            Intent download = started;
            assertNotNull(download);
            RingtoneDownloadService service = Robolectric.buildService(RingtoneDownloadService.class, download).create().get();
            Executors.newSingleThreadExecutor().submit(() -> service.onHandleIntent(download)).get();
            assertTrue(Host.waitFor(() -> screen.adapter.getRingtones().get(at).downloaded));

            // the next tap plays it, and its progress moves
            Host.tap(row(screen.binding.recyclerView, at).ringCircle);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            assertTrue(screen.player.isPlaying());
            assertEquals(500, screen.player.getDuration()); // the served half second
            int position = screen.adapter.getRingtones().get(at).position;
            assertTrue("progress " + position, position > 0 && position < 100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(screen.player.isPlaying());

            // its menu's "Set as phone ringtone"
            Host.tap(row(screen.binding.recyclerView, at).iconView);
            Host.tapText(context.getString(com.zenlavio.console.R.string.set_phone_ringtone));
            Host.settle();
            Uri set = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
            assertNotNull(set);
            assertNotEquals(before, set);
            before = set;
        }
    }
}
