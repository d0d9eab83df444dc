/*
 * Shows a titled list of radio rows, one per CheckableItem, plus a confirm button and a close
 * button. The constructor adds one row per item to buttonContainer and tags each row with its item
 * id. selectOption later checks rows by comparing those tags. Items with a subtitle also get an
 * input whose ObservableField is kept in a map by item id. The confirm button's
 * ChoiceClickListener gets the items, that map and the caller's listener.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.model.CheckableItem;
import app.binding.InputDialogBinding;
import app.binding.TwoButtonBinding;
import app.config.ToggleState;
import text.TextEllipsizer;

import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.adUtils.BindingClickHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceDialog extends BaseDialog {

    public final TwoButtonBinding binding;

    public ChoiceDialog(Context context, String title, CheckableItem[] items, int selectedId, int firstButtonText, int secondButtonText, ItemPickListener listener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = (TwoButtonBinding) DataBindingUtil.inflate(inflater, 2131558615, null, false, null);
        binding.titleView.setText(title);
        Map<Integer, androidx.databinding.ObservableField<String>> inputMap = new HashMap<>();
        // Rows are appended in array order, so child i of buttonContainer belongs to items[i]; an
        // empty array leaves only the title and the buttons.
        for (CheckableItem item : items) {
            LayoutInflater childInflater = LayoutInflater.from(context);
            InputDialogBinding childBinding = (InputDialogBinding) DataBindingUtil.inflate(childInflater, 2131558616, null, false, null);
            // Only items with a subtitle (the input's title) get an input value, so inputMap has no entry for the
            // others. If ids repeat, the last item with that id wins.
            if (item.subtitle != null) {
                childBinding.setTitle(item.subtitle);
                androidx.databinding.ObservableField<String> input = new androidx.databinding.ObservableField<>("");
                childBinding.setHint(input);
                inputMap.put(item.id, input);
            }
            childBinding.setSettings(item);
            childBinding.label.setText(item.title);
            // selectOption reads back the item id stored under this key; every row added here gets
            // it, so the cast and unboxing there find an Integer.
            childBinding.getRoot().setTag(2131821107, item.id);
            // This tag is the value selectOption passes to findViewWithTag to find the radio
            // inside a row.
            childBinding.radio.setTag(2131821108);
            childBinding.input.setTag(2131821106);
            childBinding.getRoot().setOnClickListener(new BindingClickHandler(this, item));
            childBinding.executePendingBindings();
            binding.buttonContainer.addView(childBinding.getRoot());
        }

        binding.firstButton.setText(firstButtonText);
        // A negative id means no preselection; a non-negative id that matches no row still runs
        // selectOption and leaves every radio unchecked.
        if (selectedId > -1) {
            selectOption(selectedId);
        }

        binding.firstButton.setOnClickListener(new ChoiceClickListener(this, items, inputMap, listener));
        binding.secondButton.setText(secondButtonText);
        binding.secondButton.setOnClickListener(new ActionClickListener(this));
        // Passed as true, so this dialog can also be closed by back press or an outside tap.
        setupContent(binding.getRoot(), null, null, null, true);
    }

    /**
     * Checks the radio of every row whose tagged id equals selectedId and unchecks the rest, so
     * rows that share an id are checked together. Every child must be a ConstraintLayout that
     * holds a view with the radio tag.
     */
    public final void selectOption(int selectedId) {
        for (int i = 0; i < binding.buttonContainer.getChildCount(); i++) {
            ConstraintLayout buttonLayout = (ConstraintLayout) binding.buttonContainer.getChildAt(i);
            boolean checked = (Integer) buttonLayout.getTag(2131821107) == selectedId;
            RadioButton radioButton = buttonLayout.findViewWithTag(2131821108);
            radioButton.setChecked(checked);
        }
    }

    public static ChoiceDialog createPurchaseDialog(Context context, String title, boolean owed, boolean canRenew, OptionSelectListener listener) {
        List<ToggleState> models = new ArrayList<>();
        // Ids 3, 6 and 5 are always offered; canRenew affects only the second flag of the first
        // entry.
        models.add(new ToggleState(true, canRenew, new CheckableItem(3, TextEllipsizer.resolve(context, true, 2131820631, 2131820639), null)));
        models.add(new ToggleState(false, true, new CheckableItem(6, TextEllipsizer.resolve(context, true, 2131821127), null)));
        models.add(new ToggleState(true, true, new CheckableItem(5, TextEllipsizer.resolve(context, true, 2131820631, 2131820639, 2131820605, 2131821127), null)));
        // Two more rows, ids 1 and 2, follow only when owed is false. For example, owed true gives
        // ids [3, 6, 5] and owed false gives [3, 6, 5, 1, 2].
        if (!owed) {
            models.add(new ToggleState(true, false, new CheckableItem(1, TextEllipsizer.resolve(context, true, 2131820631, 2131820976), null)));
            models.add(new ToggleState(true, false, new CheckableItem(2, TextEllipsizer.resolve(context, true, 2131820631, 2131820674), null)));
        }

        // The list stream keeps encounter order, so items[i] comes from models.get(i), and the
        // confirm dispatcher receives the same models list.
        CheckableItem[] items = (CheckableItem[]) models.stream().map(ExtractorFunction.TOKEN_EXTRACTOR).toArray(ArrayCreator.ARRAY_CREATOR);
        return new ChoiceDialog(context, title, items, -1, 2131821226, 2131820628, new com.zenlavio.console.activity.main.ActionDispatcher2(models, listener));
    }

    public static ChoiceDialog createItemDialog(Context context, int selectedCategory, ItemPickListener listener) {
        // The ids are fixed at 21 to 24. A selectedCategory of 22 checks the second row, while 0
        // checks none.
        CheckableItem[] items = new CheckableItem[4];
        items[0] = new CheckableItem(21, context.getString(2131821233), null);
        items[1] = new CheckableItem(22, context.getString(2131820640), null);
        items[2] = new CheckableItem(23, context.getString(2131821159), null);
        items[3] = new CheckableItem(24, context.getString(2131821057), null);
        return new ChoiceDialog(context, context.getString(2131821137, context.getString(2131820674)), items, selectedCategory, 2131821198, 2131820628, listener);
    }

    public interface OptionSelectListener {
        void onOptionSelected(ToggleState model);
    }

    public interface ItemPickListener {
        void onItemPicked(int id, String name);
    }
}
