/*
 * Builds a two-button dialog from the no_connection_dialog_layout binding and sends both button
 * clicks to one onClick handler. A click on the view with id mDeleteButton calls confirm() on the
 * public listener, and a click on mSaveButton closes the dialog. The listener field has to be
 * assigned, and be a DispatchCallback, before the user clicks the first of these.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.DialogButtonsBinding2;

import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.DispatchCallback;

/**
 * Dialogue générique proposant deux actions à l'utilisateur.
 */
public class ActionDialog extends BaseDialog implements View.OnClickListener
{
    public ActionListener listener;

    public ActionDialog(Context context)
    {
        super(context);

        // With a null context nothing is inflated and setupContent is not called, so the dialog
        // gets no content view.
        if (context != null) {
            DialogButtonsBinding2 binding = (DialogButtonsBinding2) DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.no_connection_dialog_layout, null, false, null);

            // Both buttons share this instance as their listener; onClick tells them apart by view
            // id.
            binding.positiveButton.setOnClickListener(this);
            binding.negativeButton.setOnClickListener(this);

            View view = binding.getRoot();
            setupContent(view, null, null, null, true);
        }
    }

    /* ***********************************************************************************************
     * Interface OnClickListener
     **********************************************************************************************/

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.mDeleteButton) {
            ((DispatchCallback) listener).confirm();
        } else if (view.getId() == R.id.mSaveButton) {
            dialog.dismiss();
        }
    }


    public interface ActionListener
    {
    }
}
