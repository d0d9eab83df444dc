/*
 * Binds one ImageView inside a ConstraintLayout to a StickerItem and an ImageOptions. Each setter
 * stores its value, ORs a bit into dirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those flags, reads the item's thumbnail URL and hands it,
 * together with the options, to ImageLoader.load. Bit 0x1 tracks the item, 0x2 the options and 0x4
 * a full invalidation, so any of the three reloads the image.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import app.billing.model.StickerItem;

import view.media.ImageLoader;

public class IconBinding extends ItemBinding {

    public final ImageView iconView;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x4
     * before any binding pass, and hasPendingBindings reports true while any bit remains.
     */
    public long dirtyFlags = -1;


    public IconBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views from the layout: slot 0 is the root ConstraintLayout and
        // slot 1 the ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private IconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        // Registers this binding on the root view under the data-binding tag id, so the binding
        // can be looked up from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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

    /**
     * Sets a variable.
     *
     * @param variableId The BR id of the variable in the expressions. i.e. BR.user
     * @param variable   The variable value
     * @return Whether the variable is available in the binding class. False is returned if there is no matching
     * variable in the Binding's layout expressions.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 144 and 57 are accepted; the cast throws ClassCastException if a value of
        // another type arrives under either id.
        if (144 == variableId) {
            setItemState((StickerItem) variable);
        } else if (57 == variableId) {
            setItemModel((ImageOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(ImageOptions itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setItemState(StickerItem itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // pass sets a fresh bit and gets its own rebind, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // itemState
        StickerItem itemState = this.itemState;
        // itemModel
        ImageOptions itemModel = this.itemModel;
        // itemState.thumbnailUrl
        String itemStateThumbnailUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null item the URL stays null, and ImageLoader.load is still called with it
            // and the current options.
            if (itemState != null) {
                // read itemState.thumbnailUrl
                itemStateThumbnailUrl = itemState.getThumbnailUrl();
            }


        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.load(this.iconView, itemStateThumbnailUrl, itemModel, false);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
