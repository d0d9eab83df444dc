/*
 * Forwards a dismissal to the owner's closeListener as it stands when the dismissal happens; if it
 * is null, nothing runs.
 */
package app.dialog;

import android.content.DialogInterface;

public final class BaseDialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialog owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialog.CloseListener closeListener = this.owner.closeListener;
        if (closeListener != null) {
            closeListener.close();
        }
    }

    public BaseDialogDismissListener(BaseDialog dialog) {
        this.owner = dialog;
    }
}
