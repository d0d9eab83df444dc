/*
 * Asks for a short line or a longer block of text, showing a message, a hint, an initial value and
 * two buttons. The caller must assign listener before the user confirms: a click on the view with
 * id mDeleteButton submits the field's current text to it, and any other click closes the dialog.
 * setConfirmEnabled lets the caller toggle the primary button, for example while the input is
 * being checked.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.LoginFormBinding;

import com.zenlavio.console.R;

/**
 * Dialogue générique demandant à l'utilisateur de saisir du texte à l'aide d'un éditeur.
 */
public class InputDialog extends BaseDialog implements View.OnClickListener
{
    public final LoginFormBinding binding;
    public TextSubmitListener listener;

    public InputDialog(Context context, String text, String value, String hint, int titleResId,
            int confirmResId, boolean longText)
    {
        super(context);

        LoginFormBinding binding = (LoginFormBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.input_dialog_layout, null, false, null);

        this.binding = binding;

        binding.messageText.setText(text);

        // Long-text mode shows up to 7 lines in landscape and 10 in portrait, sets the text size
        // to 13 sp and caps input at 1000 characters.
        if (longText) {
            int orientation = context.getResources().getConfiguration().orientation;
            binding.inputField.setMaxLines(
                    orientation == Configuration.ORIENTATION_LANDSCAPE ? 7 : 10);
            binding.inputField.setTextSize(13);
            binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // setFilters replaces any filters already on the field, so this length limit is the
            // only one, and typing past 1000 characters is rejected.
            binding.inputField.setFilters(
                    new InputFilter[] {new InputFilter.LengthFilter(1000)});
        } else {
            // Short mode uses plain single-line text input with no length filter.
            binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        binding.inputLayout.setHint(hint);
        binding.inputField.setText(value);

        binding.primaryButton.setText(titleResId);
        binding.primaryButton.setOnClickListener(this);

        binding.secondaryButton.setText(confirmResId);
        binding.secondaryButton.setOnClickListener(this);

        View view = binding.getRoot();
        setupContent(view, null, null, null, true);
    }

    /**
     * Permet de changer l'état du bouton de confirmation.
     *
     * @param enabled État du bouton
     */
    public void setConfirmEnabled(boolean enabled)
    {
        binding.primaryButton.setEnabled(enabled);
    }


    /* ***********************************************************************************************
     * Interface OnClickListener
     **********************************************************************************************/

    @Override
    public void onClick(View view)
    {
        // Submitting does not dismiss the dialog, so the listener decides when to close it; any
        // other button only dismisses.
        if (view.getId() == R.id.mDeleteButton) {
            listener.submit(binding.inputField.getText().toString());
        } else {
            dialog.dismiss();
        }
    }
}
