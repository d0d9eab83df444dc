/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves, under the name
 * the app's files use: the consent dialog; f runs once it is closed.
 */
package ir.tapsell.plus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class f_2 extends DialogFragment {

    public Runnable f;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("Show personalized ads?")
                .setPositiveButton("OK", null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (f != null) {
            f.run();
        }
    }
}
