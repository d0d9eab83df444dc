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
import android.view.View;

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
import app.dispatch2.WrappedCallback;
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

    /** The list's row at this position, laid out as shown. */
    static RingtoneSettingBinding row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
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
            row(screen.binding.recyclerView, at).ringCircle.performClick();
            Intent started = shadowOf(context).getNextStartedService();
            while (started != null && (started.getComponent() == null || !RingtoneDownloadService.class.getName().equals(started.getComponent().getClassName()))) started = shadowOf(context).getNextStartedService();
            Intent download = started;
            assertNotNull(download);
            RingtoneDownloadService service = Robolectric.buildService(RingtoneDownloadService.class, download).create().get();
            Executors.newSingleThreadExecutor().submit(() -> service.onHandleIntent(download)).get();
            assertTrue(Host.waitFor(() -> screen.adapter.getRingtones().get(at).downloaded));

            // the next tap plays it, and its progress moves
            row(screen.binding.recyclerView, at).ringCircle.performClick();
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            assertTrue(screen.player.isPlaying());
            assertEquals(500, screen.player.getDuration()); // the served half second
            int position = screen.adapter.getRingtones().get(at).position;
            assertTrue("progress " + position, position > 0 && position < 100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(screen.player.isPlaying());

            // its menu's "Set as phone ringtone"
            row(screen.binding.recyclerView, at).iconView.performClick(); // shows the AndroidX popup, which Robolectric doesn't track
            new WrappedCallback((RingtoneAdapter.RingtoneHolder) screen.binding.recyclerView.findViewHolderForAdapterPosition(at))
                    .onMenuItemClick(com.zenlavio.console.R.id.menu_set_phone_ringtone); // the popup's listener, as it hands the item on
            Host.settle();
            Uri set = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
            assertNotNull(set);
            assertNotEquals(before, set);
            before = set;
        }
    }
}
