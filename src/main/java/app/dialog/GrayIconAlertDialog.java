/*
 * Confirmation dialog with a title, a subtitle and up to two buttons; setupContent makes it not
 * cancelable, so only its buttons or code can close it. The confirm and cancel texts decide which
 * buttons are shown. Every click lands in onClick, which runs onConfirm for the matching view id.
 * When an options observer was given, onClick also saves a don't-show-again flag if the checkbox
 * is ticked, and it always dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.binding.ConsentBinding;
import app.prefs.PrefWriter;

import com.zenlavio.console.activity.main.UiState;

import fragments.BaseFragment;

import fensanex.FensaNexObserver;

public class GrayIconAlertDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Bound to the layout in the constructor; other code can update it afterwards to change the
     * bound text.
     */
    public final androidx.databinding.ObservableField<Object> textObservable = new androidx.databinding.ObservableField<>();
    public final ConfirmListener listener;
    public ConsentBinding binding;
    public FensaNexObserver options;

    public GrayIconAlertDialog(Context context, String message, String message2, Integer confirmText, Integer cancelText, ConfirmListener listener) {
        this(context, message, message2, confirmText, cancelText, listener, null);
    }

    public GrayIconAlertDialog(Context context, String message, String message2, Integer confirmText, Integer cancelText, ConfirmListener listener, FensaNexObserver options) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = (ConsentBinding) DataBindingUtil.inflate(inflater, 2131558623, null, false, null);
        this.listener = listener;
        binding.setTitle(message);
        binding.setSubtitle(message2);
        binding.setModel(ImageOptions.plain());
        binding.setObservable(textObservable);
        binding.executePendingBindings();
        // The loading flag is true exactly when an options observer is given, the same condition
        // under which onClick honours the checkbox.
        binding.setLoading(options != null);
        // A null or zero text hides the positive button; it then has no click listener either.
        if (confirmText != null && confirmText != 0) {
            binding.positiveButton.setText(confirmText);
            binding.positiveButton.setOnClickListener(this);
        } else {
            binding.positiveButton.setVisibility(View.GONE);
        }

        if (cancelText != null && cancelText != 0) {
            binding.negativeButton.setText(cancelText);
        } else {
            binding.negativeButton.setVisibility(View.GONE);
        }

        // Wired even when the negative button is hidden, so it still closes the dialog whenever it
        // is visible.
        binding.negativeButton.setOnClickListener(this);
        binding.executePendingBindings();
        this.options = options;
        setupContent(binding.getRoot(), null, null, null, false);
    }

    /**
     * Preset with two fixed strings, a confirm label, a cancel label and UiState.KIND_0 as the
     * listener; no options, so the checkbox is ignored.
     */
    public static GrayIconAlertDialog createDefault(Context context) {
        return new GrayIconAlertDialog(context, context.getString(2131820964), context.getString(2131820888), 2131820972, 2131820628, UiState.KIND_0);
    }

    @Override
    public void onClick(View v) {
        // Only a click on the view with the compared id calls onConfirm; clicks from other views
        // skip straight to the checks below.
        if (v.getId() == 2131361810 && listener != null) {
            listener.onConfirm();
        }
        // Runs after onConfirm, so the flag is written whichever button was pressed, but only
        // while options is non-null and the checkbox is checked.
        if (options != null && binding.checkBox.isChecked()) {
            BaseFragment fragment = options.fragment;
            PrefWriter.putBoolean(fragment.appContext, "dont_show_trick_judgment_gray_icon_alert", true);
        }
        dialog.dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
