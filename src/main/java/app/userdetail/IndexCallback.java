/*
 * Bridges a dialog's pick event to a generic callback, forwarding only the picked position and
 * dropping the picked item's text.
 */
package app.userdetail;

import app.dialog.CheckListDialog;
import app.dialog.ChoiceDialog;

import callback.Callback;

public final class IndexCallback implements ChoiceDialog.ItemPickListener, CheckListDialog.CheckListListener {
    public final Callback callback;

    public IndexCallback(Callback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onItemPicked(int i, String str) {
        this.callback.onResult(i);
    }
}
