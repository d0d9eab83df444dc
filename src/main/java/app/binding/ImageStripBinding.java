/*
 * Holds five image views from a strip layout and binds no variables. setVariable reports success
 * for any id without storing anything, field changes are ignored, and executeBindings only clears
 * the dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.R;

public class ImageStripBinding extends FiveImageBinding {
    /**
     * Maps each image id to its slot in the six-entry binding array. Slot 0 is the root layout,
     * which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.image_two, 2);
        sViewsWithIds.put(R.id.image_three, 3);
        sViewsWithIds.put(R.id.image_four, 4);
        sViewsWithIds.put(R.id.image_five, 5);
    }

    public ImageStripBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ImageStripBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 passed to super means no observable fields are registered, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. executeBindings clears it, so hasPendingBindings turns false
            // after one pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
