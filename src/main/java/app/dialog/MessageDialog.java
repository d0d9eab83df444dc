/*
 * Shows one message with a dismiss button wired to DialogClickHandler action 1, which only
 * dismisses. setupContent makes it not cancelable, so back press and outside taps leave it open.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ThreeButtonBinding;

public class MessageDialog extends BaseDialog {
    public final ThreeButtonBinding binding;

    public MessageDialog(Context context, String message) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = (ThreeButtonBinding) DataBindingUtil.inflate(inflater, 2131558659, null, false, null);
        binding.setText2(message);
        binding.dismissButton.setOnClickListener(new DialogClickHandler(this, 1));
        setupContent(binding.getRoot(), null, null, null, false);
    }

}
