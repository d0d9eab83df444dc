/*
 * Binds a layout whose root is a constraint layout holding an image and a web view, and shows the
 * image only while the loaded flag is false. setLoaded (also reached through setVariable) sets
 * dirty bit 1, and invalidateAll sets bit 2; each then requests a rebind. executeBindings takes
 * and clears the flags under the object's lock, then updates the image's visibility if either bit
 * was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class WebContentBinding extends WebViewBinding  {

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    public WebContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the private constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, WebContentBinding.VIEW_IDS));
    }

    private WebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image and slot 2 the web view; slot 0 is the root layout.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (WebView) bindings[2]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bit 1, but executeBindings tests the mask 3, so either bit
            // alone triggers the visibility update.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        // Only id 79 is handled; the Boolean is unboxed, so a null value throws
        // NullPointerException.
        if (79 == variableId) {
            this.setLoaded((Boolean) object);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setLoaded(boolean loaded) {
        this.mLoaded = loaded;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(79);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the lock means a change made during binding sets fresh bits and is
            // applied on a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean loaded = this.mLoaded;
        int visibility = 0;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (loaded) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (!loaded) {
                // For example, loaded false gives 8 (View.GONE) and hides the image, while loaded
                // true keeps 0 (View.VISIBLE).
                visibility = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.imageView.setVisibility(visibility);
        }
    }

    static {
        (VIEW_IDS = new SparseIntArray()).put(2131362879, 2);
    }
}
