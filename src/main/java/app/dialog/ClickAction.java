/*
 * One click listener whose behaviour is picked by the constructor used. Kind 0 joins a fixed
 * prefix with the current text of an input field and hands the result to a TextSubmitListener.
 * Kind 1 finishes a CheckListDialog by turning its checked items into JSON for the listener and
 * then dismissing the dialog.
 */
package app.dialog;

import android.view.View;

import com.google.gson.Gson;

import app.billing.model.CheckableItem;
import app.binding.InputFormBinding2;
import app.dispatch.ValueExtractor;
import app.userdetail.IndexCallback;

import java.util.Arrays;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;
    public ClickAction(TextSubmitListener receiver, String prefix, InputFormBinding2 binding) {
        this.kind = 0;
        this.target = receiver;
        this.argument = prefix;
        this.extra = binding;
    }

    public ClickAction(CheckListDialog receiver, CheckableItem[] mItems, CheckListDialog.CheckListListener mListener) {
        this.kind = 1;
        this.target = receiver;
        this.argument = mItems;
        this.extra = mListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((TextSubmitListener) this.target).submit(((String) this.argument) + ((InputFormBinding2) this.extra).inputField.getText().toString());
                break;
            default: {
                CheckListDialog target = (CheckListDialog) this.target;
                CheckableItem[] mItems = (CheckableItem[]) this.argument;
                CheckListDialog.CheckListListener mListener = (CheckListDialog.CheckListListener) this.extra;
                // Keeps the items with checked set, maps each through ValueExtractor and collects
                // them into an Integer[] with ArrayFactory; with nothing checked the array is
                // empty and Gson writes [].
                Integer[] values = (Integer[]) Arrays.stream(mItems).filter(ItemPredicate.CHECKED_FILTER).map(ValueExtractor.VALUE_EXTRACTOR).toArray(ArrayFactory.INSTANCE);
                ((IndexCallback) mListener).callback.onResult(new Gson().toJson(values));
                target.dialog.dismiss();
            }
        }
    }
}
