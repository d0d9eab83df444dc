/*
 * Concrete binding for a layout that is just a RecyclerView. There are no variables and no
 * observed fields: setVariable stores nothing, onFieldChange reports no change, and
 * executeBindings only clears the dirty flags. The one dirty bit therefore only records whether a
 * pass is still pending.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding2 extends ListBinding2  {

    public long mDirtyFlags = -1L;

    public RecyclerListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: the RecyclerView is the root itself, at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // The root's mapping tag is cleared and replaced by the binding tag on the next line.
        this.recycler.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so any variable set here is reported as accepted even though
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
