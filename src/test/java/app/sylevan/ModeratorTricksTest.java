package app.sylevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickComment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdEntry;
import app.cyvivia.AllCyviViaFragment;
import comments.TrickCommentFragment;
import consoleserver.ConsoleServer;
import consoleserver.Store;

/**
 * A moderator's drawer lists the moderation entry (540) once the permissions arrive; its tricks
 * tab lists every trick or the suspicious ones, its comments tab every comment or the reported ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ModeratorTricksTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    /** The ids of the tricks the moderators' tricks tab lists. */
    static List<Integer> listed(ModeratorFragment page) {
        PagedList<?> list = page.controller.getCurrentList();
        List<Integer> tricks = new ArrayList<>();
        if (list != null) for (Object entry : list) if (entry != null && !((AdEntry<Trick>) entry).isAdItem()) tricks.add(((AdEntry<Trick>) entry).ad.getId());
        return tricks;
    }

    /** The texts of the comments the comments tab lists. */
    static List<String> listed(TrickCommentFragment page) {
        List<String> texts = new ArrayList<>();
        if (page.adapterHolder.getCurrentList() != null) for (Object comment : page.adapterHolder.getCurrentList()) if (comment != null) texts.add(((TrickComment) comment).getText());
        return texts;
    }

    /** The toggle group's button at this place, checked as the user taps it. */
    static MaterialButton tap(MaterialButtonToggleGroup group, int place) {
        MaterialButton button = (MaterialButton) group.getChildAt(place);
        button.performClick();
        return button;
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
        Host.waitFor(() -> moderation.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ModeratorFragment && !listed((ModeratorFragment) f).isEmpty()));
        ModeratorFragment tricks = null;
        for (Fragment f : moderation.getChildFragmentManager().getFragments()) if (f instanceof ModeratorFragment) tricks = (ModeratorFragment) f;
        assertEquals(server.store.rows("tricks", null).size(), listed(tricks).size());

        // a reported trick: the second filter, Suspicious, lists it alone; All lists every trick again
        server.store.find("tricks", "tr_id", 3).addProperty("_rprt", 1);
        ModeratorFragment shown = tricks;
        assertEquals(main.getString(R.string.word_suspicious), tap(tricks.contentBinding.toggleGroup, 1).getText().toString());
        assertTrue(Host.waitFor(() -> listed(shown).equals(List.of(3))));
        assertEquals(main.getString(R.string.word_all), tap(tricks.contentBinding.toggleGroup, 0).getText().toString());
        assertTrue(Host.waitFor(() -> listed(shown).size() == server.store.rows("tricks", null).size()));

        // the commented tricks' tab: All (the first load) lists every comment, the second filter, Reported, the reported one
        moderation.binding.tabLayout.getTabAt(0).select();
        TrickCommentFragment comments = null;
        for (Fragment f : moderation.getChildFragmentManager().getFragments()) if (f instanceof TrickCommentFragment) comments = (TrickCommentFragment) f;
        TrickCommentFragment page = comments;
        assertTrue(Host.waitFor(() -> listed(page).size() == server.store.rows("trickComments", null).size()));
        assertEquals(main.getString(R.string.word_all), ((MaterialButton) page.trickBinding.toggleGroup.getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.word_reported), tap(page.trickBinding.toggleGroup, 1).getText().toString());
        assertTrue(Host.waitFor(() -> listed(page).equals(List.of(Store.text(server.store.find("trickComments", "uft_id", 3), "cm_tx")))));
        tap(page.trickBinding.toggleGroup, 0);
        assertTrue(Host.waitFor(() -> listed(page).size() == server.store.rows("trickComments", null).size()));
    }
}
