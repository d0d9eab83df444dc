/*
 * Binds a CoordinatorLayout screen holding a RecyclerView and turns the enabled variable into the
 * root's bottom margin. setEnabled sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings, which runs after requestRebind, tests both through the 0x3 mask. When enabled,
 * the margin is the content dimension; otherwise it is reset to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;

public class CoordinatorBinding extends BooleanListBinding {

    public static final SparseIntArray sIdsToViews;

    public long dirtyFlags = -1L;

    public final CoordinatorLayout root;

    static {
        sIdsToViews = new SparseIntArray();

        sIdsToViews.put(R.id.listView, 1);

    }

    public CoordinatorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sIdsToViews));
    }

    // Receives the views mapped once by the public constructor
    private CoordinatorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the list from sIdsToViews and slot 0 the root; the 0 declares no observed
        // local fields, which is why onFieldChange returns false.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);

        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 61, the id setEnabled notifies, is accepted. A non-Boolean value throws
        // ClassCastException, and null throws NullPointerException when it is unboxed.
        if (61 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        float rootResourcesGetDimensionR0Id = 0;
        if ((dirtyFlags & 0x3L) != 0) {


            // The 0x4 and 0x8 bits record which branch was taken, but no later step reads them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            if (enabled) {
                // read View.root.getResources().getDimension(R.dimen.content)
                rootResourcesGetDimensionR0Id = root.getResources().getDimension(R.dimen.content);
            }
        }
        // Runs on the first pass and on each enabled change, and the cast needs the root's layout
        // params to be MarginLayoutParams. Example: enabled false gives bottomMargin 0, and a
        // content dimension of 24.5 pixels gives 24 after the int cast.
        if ((dirtyFlags & 0x3L) != 0) {

            ((ViewGroup.MarginLayoutParams) this.root.getLayoutParams()).bottomMargin = (int) rootResourcesGetDimensionR0Id;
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
}
