package app.sylevan;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;

import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.object.Trick;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdEntry;
import app.cyvivia.AllCyviViaFragment;
import comments.TrickCommentFragment;
import consoleserver.ConsoleServer;

/** A moderator's drawer lists the moderation entry (540) once the permissions arrive; its tricks tab lists every trick. */
@RunWith(RobolectricTestRunner.class)
public class ModeratorTricksTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    static int listed(ModeratorFragment page) {
        PagedList<?> list = page.controller.getCurrentList();
        int tricks = 0;
        if (list != null) for (Object entry : list) if (entry != null && !((AdEntry<Trick>) entry).isAdItem()) tricks++;
        return tricks;
    }

    @Test
    public void aModeratorListsTheTricksToCheck() throws InterruptedException {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        // the drawer's entries are built again once the config brings the moderator's permissions
        Host.waitFor(() -> main.adapter.menuItems.stream().anyMatch(entry -> entry.item.index == 540));
        int position = main.adapter.menuItems.size();
        assertEquals(540, main.adapter.menuItems.get(position - 1).item.index);
        Host.tapDrawerEntry(main, 540);
        Host.waitFor(() -> main.getCurrentFragment() instanceof AllCyviViaFragment);

        // its tabs: the commented tricks (permission 3) and the tricks to check (5), shown first
        AllCyviViaFragment moderation = (AllCyviViaFragment) main.getCurrentFragment();
        assertEquals(2, moderation.binding.tabLayout.getTabCount());
        assertEquals(main.getString(R.string.newCommentedTricks), moderation.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(1, moderation.binding.viewPager.getCurrentItem());
        Host.waitFor(() -> moderation.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ModeratorFragment && listed((ModeratorFragment) f) > 0));
        ModeratorFragment tricks = null;
        for (Fragment f : moderation.getChildFragmentManager().getFragments()) if (f instanceof ModeratorFragment) tricks = (ModeratorFragment) f;
        assertEquals(server.store.rows("tricks", null).size(), listed(tricks));
        assertEquals(true, moderation.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TrickCommentFragment));

    }
}
