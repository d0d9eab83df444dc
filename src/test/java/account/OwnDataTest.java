package account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.adapters.MixedItemAdapter;
import app.binding.ItemDetailBinding;

/** The profile lists the signed-in user's own data (self_detail) and scrolls to its end (retrofan, VIP). */
@RunWith(RobolectricTestRunner.class)
public class OwnDataTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void theProfileListsTheUsersOwnDataToItsEnd() throws Exception {
        MainActivity main = Host.launch("tkn-retrofan-0000000000000000003", "3");
        ProfileFragment profile = AccountScreens.openAccount(main, ProfileFragment.class);
        Host.waitFor(() -> AccountScreens.row(profile, 10) != null);
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < profile.adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder row = AccountScreens.row(profile, position);
            assertNotNull(row);
            if (((MixedItemAdapter.MixedViewHolder) row).binding instanceof ItemDetailBinding) {
                ItemDetailBinding detail = (ItemDetailBinding) ((MixedItemAdapter.MixedViewHolder) row).binding;
                detail.executePendingBindings(); // as the next frame does
                shown.add(detail.mTitleView.getText() + ": " + detail.mSubtitleView.getText());
            }
        }
        // the user name, the VIP plan, the social network's row, down to the last row
        assertTrue(shown.toString(), shown.contains("Username: retrofan"));
        assertTrue(shown.toString(), shown.contains("Plan: Silver"));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("Channel: ")));
    }
}
