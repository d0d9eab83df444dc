/*
 * Reports to a row's listener when its text field gains focus, so the adapter's callback learns
 * which item is being edited.
 */
package app.adapters;

import android.view.View;

import app.dispatch2.WrappedCallback;

import com.zenlavio.console.object.TrickTextItem;

public final class TextFocusListener implements View.OnFocusChangeListener {
    public final TextItemAdapter.TextItemHolder holder;
    public final TrickTextItem item;

    public TextFocusListener(TextItemAdapter.TextItemHolder holder, TrickTextItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        TextItemAdapter.TextItemHolder textItemHolder = holder;
        TrickTextItem trickTextItem = item;

        // Report the focused item to the holder's listener
        if (hasFocus) {
            // Losing focus sends nothing; gaining focus sends action 11 with the item's uuid. The
            // cast holds for holders made by TextItemAdapter.onCreateViewHolder, which always
            // passes a WrappedCallback.
            TextItemAdapter.TextItemListener listener = ((TextItemAdapter.TextItemHolder) textItemHolder).listener;
            String key = trickTextItem.uuid;
            ((WrappedCallback) listener).onTextItemAction(11, key);
        }
    }
}
