/*
 * Binds a layout that has a result list and a select-none button and declares no variables: it
 * maps the two views for its base class and otherwise only keeps its dirty flag consistent.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.MaterialButtonL11n;

public class ListItemBinding extends MaterialButtonBinding2 {

    public static final SparseIntArray viewIds;

    static {
        // Both views are mapped by id; slot 0 is the root LinearLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.result_list, 1);
        viewIds.put(R.id.button_select_none, 2);
    }
    public long dirtyFlags = -1L;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButtonL11n) bindings[2], (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, 0x1, stands for a full invalidation; no other method here sets a bit.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There are no bound values to push, so a bind pass only clears the pending bits, which
        // makes hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
