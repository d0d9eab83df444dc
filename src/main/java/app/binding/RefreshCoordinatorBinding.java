/*
 * Binds a CoordinatorLayout holding a SwipeRefreshLayout and a RecyclerView without any variables.
 * The constructor maps the three views and requests one rebind, and that rebind only clears the
 * dirty bit. setVariable and onFieldChange set no bit, so no further view work is scheduled here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlavio.console.R;

public class RefreshCoordinatorBinding extends RefreshListBinding3 {

    public static final SparseIntArray sIdsToViews;

    public long dirtyFlags = -1L;

    static {
        sIdsToViews = new SparseIntArray();

        sIdsToViews.put(R.id.refreshLayout, 1);

        sIdsToViews.put(R.id.listView, 2);

    }

    public RefreshCoordinatorBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0, the refresh layout at 1 and the list at 2, as sIdsToViews
        // lists them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sIdsToViews));
    }

    // Receives the views mapped once by the public constructor
    private RefreshCoordinatorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);

        ((CoordinatorLayout) bindings[0]).setTag(null);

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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports success without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only consumes the pending bit, so hasPendingBindings turns false.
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
}
