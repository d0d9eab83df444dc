/*
 * Binds a toggle group layout of four views under a root ConstraintLayout and has no variables,
 * observables or expressions. invalidateAll sets one dirty bit and requests a rebind,
 * executeBindings only clears that bit, and hasPendingBindings reports whether it is still set. So
 * the binding is pending only from construction or invalidation until the next bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class ToggleGroupBinding2 extends ToggleGroupBinding {

    /**
     * Slots 1 to 4 hold the toggle group and its three buttons; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toggigleGroupLayout, 1);
        sViewsWithIds.put(R.id.leftButton, 2);
        sViewsWithIds.put(R.id.button_filter_2, 3);
        sViewsWithIds.put(R.id.togglebutton, 4);
    }
    public long mDirtyFlags = -1L;

    public ToggleGroupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for includes because this layout has none; the array has five slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToggleGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observed fields, and onFieldChange returns false for every input.
        super(bindingComponent, root, 0, (MaterialButtonL11n) bindings[3], (MaterialButtonL11n) bindings[4], (MaterialButtonL11n) bindings[2], (MaterialButtonToggleGroup) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Returns true if any flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
