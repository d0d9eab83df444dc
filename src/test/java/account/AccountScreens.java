package account;

import android.app.Dialog;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import app.binding.ListBinding3;

/** The user's ways to the account screens of the tests: the drawer's account entry, the profile's rows, its dialogs. */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** Taps the drawer's account entry (502: the sign-in form for a guest, the profile when signed in) and waits for the screen. */
    public static <T extends Fragment> T openAccount(MainActivity main, Class<T> screen) throws InterruptedException {
        Host.tapDrawerEntry(main, 502);
        Host.waitFor(() -> screen.isInstance(main.getCurrentFragment()) && main.getCurrentFragment().getView() != null);
        return screen.cast(main.getCurrentFragment());
    }

    /** The profile's row at this position, scrolled into view; null while the list is shorter. */
    public static RecyclerView.ViewHolder row(ProfileFragment profile, int position) {
        RecyclerView list = ((ListBinding3) DataBindingUtil.getBinding(profile.getView())).recyclerView;
        if (list.getAdapter().getItemCount() <= position) return null;
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // its words bound now, as the next frame would (a row taken back from another place shows its old words)
        if (row != null) DataBindingUtil.getBinding(row.itemView).executePendingBindings();
        return row;
    }

    /** The open input dialog's message. */
    public static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageText)).getText().toString();
    }

    /** Types the text into the open input dialog and taps its save button, by touch. */
    public static void answerDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.type(dialog.findViewById(R.id.inputField), text);
        Host.tap(dialog.findViewById(R.id.mDeleteButton));
    }
}
