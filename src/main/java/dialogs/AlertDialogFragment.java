/*
 * Returns the caller's dialog when one is set, otherwise a lazily built empty AlertDialog. Cancel
 * events go to an optional listener.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class AlertDialogFragment extends DialogFragment
{
	public DialogInterface.OnCancelListener cancelListener;
	public Dialog customDialog;
	public Dialog defaultDialog;

	@Override
	public void show(@NonNull FragmentManager fragmentManager, String tag) {
		super.show(fragmentManager, tag);
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialogInterface) {
		if (cancelListener != null) {
			cancelListener.onCancel(dialogInterface);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (customDialog != null) {
			return customDialog;
		} else {
			// Without a custom dialog, fall back to an empty alert that is not shown as a dialog.
			this.setShowsDialog(false);
			// Built only on the first call and cached, so later onCreateDialog calls hand back the
			// same dialog instance.
			if (this.defaultDialog == null) {
				this.defaultDialog = new AlertDialog.Builder(getActivity())
				.create();
			}
			return this.defaultDialog;
		}
	}
}
