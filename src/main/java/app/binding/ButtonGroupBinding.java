/*
 * Gives a layout's root view, a toggle group and two buttons to the superclass as typed views. It
 * finds them through a static table of view ids. One dirty flag, guarded by the instance lock, is
 * set on creation and by invalidateAll, which then requests a rebind. executeBindings takes and
 * clears the flag, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class ButtonGroupBinding extends ToggleGroupBinding3 {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * these ids take slots 1 to 3.
     */
    public static final SparseIntArray sIdsToViews;

    public long dirtyFlags = -1L;

    static {
        sIdsToViews = new SparseIntArray();

        sIdsToViews.put(R.id.wavyMask, 1);

        sIdsToViews.put(R.id.group, 2);

        sIdsToViews.put(R.id.button_filter_2, 3);

    }

    public ButtonGroupBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots cover the root plus the three mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sIdsToViews));
    }

    // Receives the views mapped once by the public constructor
    private ButtonGroupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButtonL11n) bindings[3], (MaterialButtonL11n) bindings[2], (MaterialButtonToggleGroup) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tags the view with this binding so it can later be found from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, yet nothing is stored.
        return true;
    }
}
