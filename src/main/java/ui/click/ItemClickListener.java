/*
 * Adapts a view click into Callback.onItemClick. The item position is fixed when the listener is
 * created and is passed back unchanged on each click.
 */
package ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final Callback callback;
    public final int pos;

    public interface Callback {
        void onItemClick(int i, View view);
    }

    public ItemClickListener(Callback callback, int i) {
        this.callback = callback;
        this.pos = i;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.pos, view);
    }
}
