/*
 * Binds a chip search and filter layout that has no variables and no expressions. The constructor
 * maps seven views into the parent's fields, clears the root tag, registers this binding on the
 * root and invalidates. The single dirty bit is only a pending marker: invalidateAll sets bit 1
 * and requests a rebind, and executeBindings clears it. As a result, hasPendingBindings is true
 * only between those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public class ChipSearchBinding extends ChipFilterBinding {

    /**
     * Slot numbers here decide which array entry each parent field receives in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_last, 1);
        sViewsWithIds.put(R.id.charInput, 2);
        sViewsWithIds.put(R.id.charInputLayout, 3);
        sViewsWithIds.put(R.id.scrollView3, 4);
        sViewsWithIds.put(R.id.filtersScroll, 5);
        sViewsWithIds.put(R.id.clear, 6);
    }
    public long mDirtyFlags = -1L;

    public ChipSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots with no included layouts: slot 0 is the root ConstraintLayout and slots 1 to
        // 6 are the IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChipSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextViewL11n) bindings[1], (EditTextL11n) bindings[3], (TextInputLayout) bindings[2], (ChipGroup) bindings[6], (HorizontalScrollView) bindings[5], (TextViewL11n) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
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
            // Nothing is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every ID without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
}
