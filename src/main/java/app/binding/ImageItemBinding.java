/*
 * Loads the name string into a single image view, using the options held in user. setUser marks
 * bit 1, setName marks bit 2 and invalidateAll marks bit 4. executeBindings takes and clears the
 * flags under the lock and reloads the image whenever any of the three bits is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import view.media.ImageLoader;

public class ImageItemBinding extends ProfileBinding {

    public long mDirtyFlags = -1L;

    public final ImageView image;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots, the root layout and the image, with no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        image = (ImageView) bindings[1];
        image.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own still passes mask 7, so a full invalidation reloads the image even
            // before either setter runs.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ImageOptions user = this.user;
        String name = this.name;

        if ((dirtyFlags & 7L) != 0L) {
            // Mask 7 covers all three bits, so a change to either input reloads the image with
            // both current values, even when one of them is null.
            ImageLoader.load(this.image, name, user, false);
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int fieldId) {
        return false;
    }

    @Override
    public void setUser(ImageOptions user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 57 and 73 are accepted; any other id returns false and leaves the binding
        // untouched.
        if (57 == variableId) {
            setUser((ImageOptions) variable);
        } else if (73 == variableId) {
            setName((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
