/*
 * Shows a scrollable message with an optional caption, a checkbox that starts unchecked and one
 * button that closes the dialog. The binding is public so callers can read the checkbox or adjust
 * the views after construction. onClick reacts only to the option button, matched by its id.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.OptionsBinding;

import com.zenlavio.console.R;

public class CheckDialog extends BaseDialog implements View.OnClickListener {

    public OptionsBinding binding;

    public CheckDialog(Context context, String caption, CharSequence text, int buttonResId,
                 boolean cancelable) {

        super(context);

        binding = (OptionsBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.scrollable_dialog_layout, null, false, null);

        // A null caption hides the subtitle view.
        if (caption != null) {
            binding.subtitleView.setText(caption);
        } else {
            binding.subtitleView.setVisibility(View.GONE);
        }

        binding.footerView.setText(text);
        binding.optionButton.setText(buttonResId);
        binding.optionButton.setOnClickListener(this);

        // The checkbox is cleared on every construction, whatever state it had before.
        binding.setChecked(false);

        View view = binding.getRoot();
        setupContent(view, null, null, null, cancelable);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == binding.optionButton.getId()) {
            dialog.dismiss();

            binding.optionCheckBox.isChecked();
        }
    }
}
