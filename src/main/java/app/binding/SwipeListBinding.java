/*
 * Binds a list inside a pull-to-refresh layout with no variables. The constructor hands the
 * RecyclerView and the SwipeRefreshLayout to the base class, and the binding lifecycle methods
 * only track a single dirty bit. Any variable id is accepted and ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeListBinding extends RecyclerRefreshBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(2131362543, 1);
    }

    public SwipeListBinding(DataBindingComponent bindingComponent, View view) {
        // Two views: the SwipeRefreshLayout root at 0 and the RecyclerView registered under its id
        // at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private SwipeListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.refreshLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough as there is nothing to bind; it just keeps hasPendingBindings true
            // until the first pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returning true for every id means no caller sees a variable rejected, even though none
        // is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view takes a bound value.
            this.dirtyFlags = 0;
        }
    }
}
