/*
 * Abstract binding base holding an image-options model and a sticker item state, with the setter
 * for each left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.billing.model.StickerItem;

public abstract class ItemBinding extends ViewDataBinding {
    public static final int DEFAULT_LAYOUT = 0;
    public ImageOptions itemModel;
    public StickerItem itemState;

    public ItemBinding(Object dataBindingComponent, View root, int layout) {
        super(dataBindingComponent, root, layout);
    }

    public abstract void setItemModel(ImageOptions ImageOptions);

    public abstract void setItemState(StickerItem StickerItem);
}
