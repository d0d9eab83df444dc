/*
 * Base for the app's dialogs: it wraps one android.app.Dialog, built in the constructor only when
 * a Context is given. The show, dismiss and setupContent methods all skip their work while that
 * Dialog is null. Subclasses inflate their own view and hand it to setupContent. Dismissals from
 * any source are routed through BaseDialogDismissListener to whatever closeListener holds at that
 * moment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zenlavio.console.helper.ObjectUtils;

public abstract class BaseDialog {
    public Dialog dialog;
    /**
     * Read at dismiss time rather than at construction, so it can be assigned at any point before
     * the dialog closes; null means dismissal notifies no one.
     */
    public CloseListener closeListener;

    public BaseDialog(Context context) {
        if (context == null) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setOnDismissListener(new BaseDialogDismissListener(this));
    }

    public void dismiss() {
        if (dialog != null) {
            (dialog).dismiss();
        }
    }

    public void setupContent(View view, Integer title, Integer message, Integer animation, boolean useParseHtml) {
        if (view != null) {
            if (dialog != null) {
                dialog.requestWindowFeature(1);
                dialog.setContentView(view);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(-1, -2);
                    // A null animation falls back to the fixed style resource.
                    dialog.getWindow().getAttributes().windowAnimations = ObjectUtils.firstNonNull(animation, 2131886838).intValue();
                }
                // The flag named useParseHtml is what decides whether back press and outside taps
                // can close the dialog.
                dialog.setCancelable(useParseHtml);
            }
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }


    public interface CloseListener {
        void close();
    }

    /** What runs once a dialog's question is answered: the ad consent dialog then requests the ad. */
    public interface DialogCallback {
        void requestAd();
    }
}
