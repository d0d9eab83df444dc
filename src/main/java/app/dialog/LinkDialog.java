/*
 * Builds a verification dialog with one button per VerificationMethod, an explanatory label with a
 * clickable part, and confirm and cancel buttons. Each method button is bound to its method and
 * gets an ActionClickListener over its own binding. The clickable range of the label is found by
 * searching the formatted text for the code string, and it receives an ActionSpan backed by an
 * AppSyncHandler. The confirm button hands the entered text, prefixed with the verify_input_label
 * string, to the TextSubmitListener through ClickAction.
 */
package app.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.InputFormBinding2;
import app.binding.ToolbarButtonBinding;
import app.billing.model.VerificationMethod;
import app.billing.model.VerificationMethods;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.adUtils.AppSyncHandler;
import com.zenlavio.console.helper.ActionSpan;

public class LinkDialog extends BaseDialog
{
    public LinkDialog(Context context, VerificationMethods methodsList,
            TextSubmitListener listener)
    {
        super(context);

        InputFormBinding2 binding = (InputFormBinding2) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.new_embed_video_dialog, null, false, null);

        // A null methods list leaves the container without method buttons.
        if (methodsList != null) {
            for (VerificationMethod method: methodsList.getMethods()) {
                // Inflating with the root as parent but false for attach lets the item use the
                // parent's layout params, while addView below does the attaching.
                ToolbarButtonBinding buttonBinding = (ToolbarButtonBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.embed_video_verification_method_item,
                        (ViewGroup) binding.getRoot(), false, null);

                buttonBinding.setButtonModel(method);
                buttonBinding.button.setOnClickListener(
                        new ActionClickListener(buttonBinding));
                // Bindings run now, so each button shows its method before it is added.
                buttonBinding.executePendingBindings();

                binding.container.addView(buttonBinding.getRoot());
            }
        }

        String labelFormat = context.getString(R.string.verify_dialog_label, context.getString(R.string.code));
        TextView labelText = binding.labelText;
        String urlString = context.getString(R.string.code);
        String text = labelFormat;

        AppSyncHandler clickHandler = new AppSyncHandler(context, 6);

        // If the formatted label does not contain the code string, indexOf returns -1 and this
        // block never sets the label text.
        int startIndex = text.indexOf(urlString);

        if (startIndex >= 0) {
            // Example: label "Enter code here" with code "code" gives start 6 and end 10, so only
            // that word is clickable.
            int endIndex = startIndex + urlString.length();

            SpannableString spannableText = new SpannableString(text);

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable
            // range.
            spannableText.setSpan(new ActionSpan(clickHandler), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            labelText.setText(spannableText);
            labelText.setLinksClickable(true);
            // LinkMovementMethod makes the ActionSpan respond to taps; it also makes the view
            // focusable, which is why focus is switched off afterwards rather than before.
            labelText.setMovementMethod(LinkMovementMethod.getInstance());
            labelText.setFocusable(false);
        }

        String confirmLabel = context.getString(R.string.verify_input_label);
        binding.primaryButton.setOnClickListener(
                    new ClickAction(listener, confirmLabel, binding));

        binding.secondaryButton.setOnClickListener(new ActionClickListener(this));

        View view = binding.getRoot();
        setupContent(view, null, null, null, false);
    }
}
