/*
 * Runs a two-step rating prompt with one label, one icon and two buttons, driven by the step
 * field. At step 0 the first button moves to step 1 with the happy message and the second moves to
 * step 2 with the unhappy one, both relabelling the buttons yes and no. At steps 1 and 2 the first
 * button calls onRatingPositive and the second onRatingLater, passing true at step 1 and false at
 * step 2, and then the dialog closes. Both listeners are cast to RatingDialogListener when called.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ButtonPairBinding;
import fragments.RatingDialogListener;
import app.util.CoreUtils;

import com.zenlavio.console.R;

public class ChoiceDialog2 extends BaseDialog implements View.OnClickListener
{
    public final ChoiceListener choiceListener;
    public final AltChoiceListener altChoiceListener;
    @NonNull
    public final ButtonPairBinding binding;
    @NonNull
    public final Context context;
    /**
     * 0 for the first question; onClick sets it to 1 after the positive answer or 2 after the
     * negative one.
     */
    public int step;

    public ChoiceDialog2(@NonNull Context context, ChoiceListener choiceListener,
            AltChoiceListener altChoiceListener)
    {
        super(context);

        final ButtonPairBinding binding = (ButtonPairBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.satisfaction_dialog, null, false, null);

        this.binding = binding;
        this.context = context;
        this.choiceListener = choiceListener;
        this.altChoiceListener = altChoiceListener;

        CharSequence boldString = CoreUtils.boldMarkup(context, context.getString(R.string.rate_msg),
                true);
        binding.label.setText(boldString);
        binding.icon.setImageResource(R.drawable.ic_thumb_up_black_24dp);

        binding.rightButton.setOnClickListener(this);
        binding.leftButton.setOnClickListener(this);

        setupContent(binding.getRoot(), null, null, null, false);
    }


    /* ***********************************************************************************************
     * Interface OnClickListener
     **********************************************************************************************/

    @Override
    public void onClick(View view)
    {
        // Both buttons share this handler and are told apart by view id.
        int id = view.getId();
        if (id == R.id.mFirstButton) {
            // Example: two clicks on the first button go from step 0 to 1, then call
            // onRatingPositive(true) and dismiss.
            switch (step) {
                case 0:
                    // The step changes before the views do, so the next click on either button
                    // finishes the flow instead of repeating this branch.
                    step = 1;
                    binding.label.setText(
                            CoreUtils.boldResource(context, R.string.rate_happy_msg, true));
                    binding.icon.setImageResource(R.drawable.ic_smile_happy_24dp);
                    binding.rightButton.setText(R.string.yes);
                    binding.leftButton.setText(R.string.no);
                    break;
                case 1:
                    ((RatingDialogListener) choiceListener).onRatingPositive(true);
                    dialog.dismiss();
                    break;
                case 2:
                    ((RatingDialogListener) choiceListener).onRatingPositive(false);
                    dialog.dismiss();
                    break;
            }
        } else if (id == R.id.mSecondButton) {
            // Mirror of the branch above: step 0 leads to the unhappy question, and later steps
            // report onRatingLater with the same true or false meaning.
            switch (step) {
                case 0:
                    step = 2;
                    binding.label.setText(
                            CoreUtils.boldResource(context, R.string.rate_not_happy_msg, true));
                    binding.icon.setImageResource(R.drawable.ic_smile_nothappy_24dp);
                    binding.rightButton.setText(R.string.yes);
                    binding.leftButton.setText(R.string.no);
                    break;
                case 1:
                    ((RatingDialogListener) altChoiceListener).onRatingLater(true);
                    dialog.dismiss();
                    break;
                case 2:
                    ((RatingDialogListener) altChoiceListener).onRatingLater(false);
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Listener générique, appelé lorsque l'utilisateur clique sur une des options du dialogue.
     */
    public interface ChoiceListener
    {
        /**
         * maybe is true when the flow went through the happy step 1 and false when it went through
         * the unhappy step 2.
         */
        void onRatingPositive(boolean maybe);
    }

    /**
     * Listener générique, appelé lorsque l'utilisateur clique sur une des options du dialogue.
     */
    public interface AltChoiceListener
    {
        /**
         * maybe carries the same step meaning as in onRatingPositive: true after step 1, false
         * after step 2.
         */
        void onRatingLater(boolean maybe);
    }
}
