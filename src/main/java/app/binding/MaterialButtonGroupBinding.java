/*
 * Concrete binding for a layout with a toggle group and two buttons and no bound variables. Its
 * constructor maps the views from the root, hands them to BaseToggleGroupBinding and marks itself
 * dirty. executeBindings only clears that flag, so a rebind changes nothing on screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class MaterialButtonGroupBinding extends BaseToggleGroupBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit dirty, until invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags2 = -1L;
    static {
        // Maps three view ids to binding slots 1 to 3. Slot 0 is the root, so mapBindings is asked
        // for 4 entries.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362800, 1);
        sViewsWithIds.put(2131362473, 2);
        sViewsWithIds.put(2131362014, 3);
    }
    public MaterialButtonGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    // The views are mapped once and handed on to the super constructor
    private MaterialButtonGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButtonL11n) bindings[3], (MaterialButtonL11n) bindings[2], (MaterialButtonToggleGroup) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding for that
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags2 = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every variable id and value without storing anything.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks the binding dirty.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags2 = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = dirtyFlags2;
        }
        return dirtyFlags != 0L;
    }
}
