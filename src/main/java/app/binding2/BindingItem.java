/*
 * Pairs a view type, which BindingAdapter reads as both layout choice and view type, with the code
 * that fills one row's binding.
 */
package app.binding2;

import androidx.databinding.ViewDataBinding;

public class BindingItem {

    public interface ItemBinder {
        void bind(ViewDataBinding binding);
    }

    public final int layoutId;
    public final ItemBinder binder;

    public BindingItem(int layoutId, ItemBinder binder) {
        this.layoutId = layoutId;
        this.binder = binder;
    }
}
