/*
 * Binds an advertisement item and image options to a layout whose root is a single ImageView.
 * setItem sets dirty bit 2, setStatus sets bit 1 and invalidateAll sets bit 4, and each requests a
 * rebind. executeBindings snapshots and clears the flags. On any of those bits it loads the item's
 * image URL into the view through ImageLoader, using the current options.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.billing.model.AdvertisementItem;
import app.billing.model.ImageOptions;
import view.media.ImageLoader;

public class ImageItemBinding2 extends ItemBaseBinding {
    public long dirtyFlags;
    @NonNull
    public final ImageView image;

    public ImageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot and no id map, slot 0 is the root view, which the private constructor
        // casts to ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1;
        ImageView imageView = (ImageView) bindings[0];
        this.image = imageView;
        this.image.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh; mask 7 in executeBindings covers it together with bits 1
            // and 2.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Id 57 sets the options and id 14 sets the item; any other id returns false.
        if (57 == variableId) {
            setStatus((ImageOptions) variable);
        } else if (14 == variableId) {
            setItem((AdvertisementItem) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setItem(@Nullable AdvertisementItem item) {
        this.item = item;
        synchronized (this) {
            // Every bit leads to the same reload, so changing either value reloads the image using
            // both current values.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setStatus(@Nullable ImageOptions status) {
        this.status = status;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemImageUrl = null;
        @Nullable ImageOptions status = this.status;
        @Nullable AdvertisementItem item = this.item;

        if ((dirtyFlags & 7) != 0) {


            if ((dirtyFlags & 7) != 0) {
                // A null item leaves the URL null, and ImageLoader.load is still called with it.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // The last argument is true here, whereas the avatar load in FavoriteItemBinding
            // passes false.
            ImageLoader.load(this.image, itemImageUrl, status, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
