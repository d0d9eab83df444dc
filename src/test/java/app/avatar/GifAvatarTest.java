package app.avatar;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AccountScreens;
import account.ProfileFragment;
import app.adapters.MixedItemAdapter;
import app.binding.CropScreenBinding;
import app.binding.ImageTitleBinding2;
import app.prefs.PrefWriter;
import avatar.ModifyAvatarFragment;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/** A VIP opens the GIF avatars from the avatar screen; the one picked (chs_gf_av) becomes the user's. */
@RunWith(RobolectricTestRunner.class)
public class GifAvatarTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void theChosenAvatarBecomesTheUsers() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        // VIP features only warn (in English) under the default English interface
        PrefWriter.putString(RuntimeEnvironment.getApplication(), "interface_language", "fa");
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        JsonObject retrofan = server.store.find("users", "u_id", 3);
        ProfileFragment profile = AccountScreens.openAccount(main, ProfileFragment.class);
        Host.waitFor(() -> AccountScreens.row(profile, 0) != null);
        ((ImageTitleBinding2) ((MixedItemAdapter.MixedViewHolder) AccountScreens.row(profile, 0)).binding).icon.performClick();
        Host.waitFor(() -> main.getCurrentFragment() instanceof ModifyAvatarFragment && main.getCurrentFragment().getView() != null);
        ((CropScreenBinding) ((ModifyAvatarFragment) main.getCurrentFragment()).binding).button3.performClick(); // GIF avatars

        Host.waitFor(() -> main.getCurrentFragment() instanceof GifAvatarListFragment
                && ((GifAvatarListFragment) main.getCurrentFragment()).adapter.getItemCount() > 1);
        GifAvatarListFragment list = (GifAvatarListFragment) main.getCurrentFragment();
        RecyclerView grid = list.binding.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.settle();
        list.binding.fab.performClick();
        Host.waitFor(() -> "files/gf-av-2.png".equals(Store.text(retrofan, "av_l_ul")));
        assertEquals("files/gf-av-2.png", Store.text(retrofan, "av_l_ul"));
    }
}
