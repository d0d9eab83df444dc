/*
 * Click handler whose action code picks what happens. Code 0 dismisses through BaseDialog.dismiss
 * and then opens VipPlansFragment.newInstance(9) through EventBus. Any other code only dismisses
 * the wrapped Dialog.
 */
package app.dialog;

import android.view.View;

import app.vip2.VipPlansFragment;

import liveevent.EventBus;

public final class DialogClickHandler implements View.OnClickListener {
    public final int action;
    public final MessageDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                EventBus.openFragment(false, false, true, VipPlansFragment.newInstance(9));
                return;
            default:
                this.dialog.dialog.dismiss();
                return;
        }
    }

    public DialogClickHandler(MessageDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
