/*
 * Builds a dialog listing one checkbox row per CheckableItem under a caption, plus a positive and
 * a negative button. Each checkbox writes its state straight back into its item through a
 * CheckedChangeHandler, so the items array always holds the current selection. The positive
 * button's ClickAction reads that same array, sends the values of the checked items to the
 * listener as JSON and closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.model.CheckableItem;
import app.binding.CheckBoxBinding;
import app.binding.TwoButtonBinding;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionClickListener;

import java.util.HashMap;

public class CheckListDialog extends BaseDialog {
    public CheckListDialog(Context context, String caption, CheckableItem[] items, int positiveResId,
                           int negativeResId, boolean cancelable, CheckListListener listener) {

        super(context);

        TwoButtonBinding binding = (TwoButtonBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.selection_dialog_layout, null, false, null);

        binding.titleView.setText(caption);

        new HashMap<>();

        // Rows are added in array order; an empty array leaves only the caption and the buttons.
        for (CheckableItem item: items) {
            CheckBoxBinding optionBinding = (CheckBoxBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.simple_check_box_layout, null, false, null);

            optionBinding.setItem(item);
            optionBinding.setTitle(item.title);

            // Toggling the box calls item.setChecked, keeping the shared array in step with the
            // screen.
            optionBinding.checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(item));

            // Applies the item and title bindings now, so the row shows its text and state before
            // it is added.
            optionBinding.executePendingBindings();

            binding.buttonContainer.addView(optionBinding.getRoot());
        }

        binding.firstButton.setText(positiveResId);
        // The listener must be an IndexCallback, because ClickAction casts it to reach its
        // callback.
        binding.firstButton.setOnClickListener(new ClickAction(this, items, listener));

        binding.secondButton.setText(negativeResId);
        binding.secondButton.setOnClickListener(new ActionClickListener(this));

        View view = binding.getRoot();
        setupContent(view, null, null, null, cancelable);
    }



    public interface CheckListListener {

    }
}
