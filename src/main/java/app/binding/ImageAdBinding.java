/*
 * Loads the label string into icon through ImageLoader, using item as the image options; each of
 * the two setters marks a bit, and any pending bit triggers the load.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import view.media.ImageLoader;

public class ImageAdBinding extends ImageTitleBinding2 {

    /**
     * Maps one view id to slot 2, the second ImageView passed to the superclass, which this
     * binding does not update.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(2131361950, 2);
    }

    /**
     * The bits are 0x1 for label, 0x2 for item and 0x4 for the full refresh from invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ImageAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private ImageAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are registered, which is why onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 expects a String and id 9 an ImageOptions; any other id returns false.
        boolean variableSet = true;
        if (11 == variableId) {
            setLabel((String) variable);
        }
        else if (9 == variableId) {
            setItem((ImageOptions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ImageOptions Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        ImageOptions item = this.item;
        // 0x7 covers every bit, so any setter or a full refresh reloads the image with both
        // current values, null ones included.
        long contentDirtyFlags = dirtyFlags & 0x7L;

        if (contentDirtyFlags != 0) {
            ImageLoader.load(this.icon, label, item, false);
        }
    }

}
