/*
 * Handles taps in a ListDialog: a tap on an item whose getCount() differs from selectedId is
 * reported to the listener and closes the dialog. A tap on an item whose count equals selectedId
 * changes nothing and leaves the dialog open. For example, with selectedId 3, tapping the item
 * with count 3 does nothing, while tapping any other item reports it. The position must index into
 * items.
 */
package app.dialog;

import android.view.View;

import app.model3.IconItem;
import app.touch.GridTouchHelper;

public final class ItemClickHandler implements GridTouchHelper.ItemClickListener {
    public final ListDialog dialog;
    public final IconItem[] items;
    public final int selectedId;
    public final ListDialog.ItemChosenListener listener;

    @Override
    public final void onItemClick(View view, int position) {
        ListDialog dialog = this.dialog;
        IconItem[] items = this.items;
        int selectedId = this.selectedId;
        ListDialog.ItemChosenListener listener = this.listener;
        if (items[position].getCount() != selectedId) {
            listener.onItemChosen(items[position]);
            dialog.dialog.dismiss();
        }
    }

    public ItemClickHandler(ListDialog listDialog, IconItem[] iconItems, int selectedCategory, ListDialog.ItemChosenListener itemChosenListener) {
        this.dialog = listDialog;
        this.items = iconItems;
        this.selectedId = selectedCategory;
        this.listener = itemChosenListener;
    }
}
