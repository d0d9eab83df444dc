/*
 * Shows a progress value and a label held in observable fields that the scoring layout binds to,
 * with a header and footer taken from string resources. The constructor seeds progress and text
 * from the optional arguments, then hands both fields and the dialog itself to the binding.
 * Because the binding holds the observable fields, later calls to progress.set or text.set update
 * the views.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.RatingFormBinding;

import com.zenlavio.console.R;

public class ObservableDialog extends BaseDialog
{
    /** Valeur de progression. */
    public final ObservableFloat progress = new ObservableFloat();
    /** Libellé affiché. */
    public final ObservableField<String> text = new ObservableField<>("");

    public ProgressListener listener;
    public final RatingFormBinding binding;

    /**
     * Constructeur de la classe.
     *
     * @param context Contexte du dialogue
     */
    public ObservableDialog(Context context, @StringRes int titleResId,
            @StringRes int messageResId, Float value, String text)
    {
        super(context);

        binding = (RatingFormBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.scoring_dialog_layout, null, false, null);

        // A null value leaves progress at 0, the ObservableFloat default; setting only on change
        // avoids a needless notification.
        if (value != null) {
            float floatValue = value;
            if (floatValue != progress.get()) {
                progress.set(floatValue);
            }
        }

        // A null text keeps the initial empty string.
        if (text != null && text != this.text.get()) {
            this.text.set(text);
        }

        // The fields are seeded before they reach the binding, so the first layout pass already
        // shows them.
        binding.setRating(progress);
        binding.setTitle(this.text);
        binding.setForm(this);

        binding.headerView.setText(titleResId);
        binding.footerView.setText(messageResId);

        View view = binding.getRoot();
        setupContent(view, null, null, null, false);
    }

    /* ***********************************************************************************************
     * Listener de la boîte de dialogue
     **********************************************************************************************/

    public interface ProgressListener
    {
    }
}
