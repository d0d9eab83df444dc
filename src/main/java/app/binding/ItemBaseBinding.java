/*
 * Abstract binding base declaring two bindable values, an advertisement item and image options. A
 * concrete subclass implements the setters; ImageItemBinding2 stores each value, marks it dirty
 * and requests a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.model.AdvertisementItem;
import app.billing.model.ImageOptions;

public abstract class ItemBaseBinding extends ViewDataBinding {
     public static final int DEFAULT_FLAG = 0;

    @Bindable
    public AdvertisementItem item;
    @Bindable
    public ImageOptions status;

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable AdvertisementItem item);
    public abstract void setStatus(@Nullable ImageOptions status);
}
