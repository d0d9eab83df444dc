/*
 * Builds a message dialog from an inflated layout: a formatted title, the text as dash-prefixed
 * lines and an optional footer note, then handles button clicks. A click on the view with id
 * mDeleteButton sets StateStore to 1, writes 0 under "update_retry" in the activity's preferences
 * and opens a follow-up dialog built by DialogFactory; a click on mSaveButton sets StateStore to
 * 0. Every click then dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ButtonRowBinding2;
import app.prefs.PrefWriter;
import session.StateStore;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.activity.main.MainSettingsHandler;
import com.zenlavio.console.activity.main.MainEventHandler;

public class MessageDialog2 extends BaseDialog implements View.OnClickListener
{
    public final ConfirmListener confirmListener;
    public final CancelListener cancelListener;

    public MessageDialog2(Context context, String title, String text, String note,
            ConfirmListener confirmListener, CancelListener cancelListener)
    {
        super(context);

        // Inflated with no parent; the root view is handed to setupContent at the end of the
        // constructor.
        ButtonRowBinding2 binding = (ButtonRowBinding2) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.update_dialog_layout, null, false, null);

        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;

        binding.titleView.setText(context.getString(R.string.update_available_title, title));

        // Runs of newlines collapse into one newline plus a dash, so "a\n\nb" becomes "- a\n- b";
        // a trailing newline leaves a final bare "- " line.
        text = "- " + text;
        text = text.replaceAll("\\n+", "\n- ");

        binding.subtitleView.setText(text);

        // The footer shows only a non-null, non-empty note; otherwise GONE hides it and removes
        // its space from the layout.
        title = note;

        if (title != null && !title.isEmpty()) {
            binding.footerView.setText(title);
            binding.footerView.setVisibility(View.VISIBLE);
        } else {
            binding.footerView.setVisibility(View.GONE);
        }

        binding.secondaryButton.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);

        View contentView = binding.getRoot();
        setupContent(contentView, null, null, null, true);
    }

    /* ***********************************************************************************************
     * Interface OnClickListener
     **********************************************************************************************/

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.mDeleteButton) {
            // confirmListener must be a MainEventHandler; its activity supplies the
            // preferences and the callback.
            MainActivity activity = ((MainEventHandler) confirmListener).activity;
            StateStore.setState(1);
            PrefWriter.putInt(activity.prefs.context, "update_retry", 0);
            DialogFactory.create(activity, activity, new MainSettingsHandler(activity, 2)).show();
        } else if (view.getId() == R.id.mSaveButton) {
            StateStore.setState(0);
        }

        // Runs for any clicked view, whether or not its id matched one of the two branches.
        dialog.dismiss();
    }

    public interface CancelListener
    {
    }

    public interface ConfirmListener
    {
    }
}
