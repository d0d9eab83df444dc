/*
 * Shows the details of one TrickWithMainText, with its text items in a list, a confirm button and
 * a close button. Confirming goes through the listener's owning fragment and checks only the
 * similar trick whose id equals the shown trick's id, clearing all the others. Both buttons then
 * close the dialog. For the confirm path the listener must be a FragmentEventHandler.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.SyleVanBinding;
import app.judgment.FragmentEventHandler;
import app.judgment.FensaNexFragment;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.TrickTextList;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickWithMainText;

import java.util.Iterator;

/**
 * Dialogue permettant de sélectionner un trick.
 */
public class TrickPickDialog extends BaseDialog implements View.OnClickListener
{
    public TrickPickListener listener;
    public int selectedValue;

    public TrickPickDialog(Context context, TrickWithMainText altTrick, int titleResId,
            TrickPickListener listener)
    {
        super(context);

        SyleVanBinding binding = (SyleVanBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.trick_details_dialog_layout, null, false, null);

        binding.setTrick(altTrick);

        binding.mDeleteButton.setText(titleResId);
        // mDeleteButton carries titleResId as its label and is the confirm action in onClick.
        binding.mDeleteButton.setOnClickListener(this);
        binding.mSaveButton.setOnClickListener(this);

        binding.executePendingBindings();

        new TrickTextList(context, binding.mRecycler, false, altTrick.getTextItems());

        View view = binding.getRoot();
        setupContent(view, null, null, null, true);

        this.listener = listener;
        // The id is captured here so onClick can compare against it without keeping the trick
        // itself.
        this.selectedValue = altTrick.getTrickId();
    }

    /* ***********************************************************************************************
     * Interface OnClickListener
     **********************************************************************************************/

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.mDeleteButton) {
            TrickPickListener listener = this.listener;
            // With a null listener no selection changes, but the dialog still closes.
            if (listener != null) {
                int selectedValue = this.selectedValue;
                FensaNexFragment fragment = ((FragmentEventHandler) listener).owner;
                // Coche uniquement le trick sélectionné
                if (fragment.viewModel.trick.getValue() != null) {
                    Iterator<TrickWithMainText> iterator =
                            fragment.viewModel.trick.getValue().getSimilarTricks().iterator();
                    while (iterator.hasNext()) {
                        Trick trick = iterator.next();
                        // Example: similar tricks with ids 3, 7 and 9 and selectedValue 7 end up
                        // unchecked, checked and unchecked.
                        trick.setChecked(trick.getTrickId() == selectedValue);
                    }
                }
            }
        }

        // Runs for both buttons, after any selection update.
        dialog.dismiss();
    }


    public interface TrickPickListener
    {
    }
}
