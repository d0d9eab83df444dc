/*
 * Binding for a layout whose root is a RecyclerView and which binds no expressions. It maps that
 * one view and marks itself dirty; each binding pass only clears the flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class ListBinding4 extends ListBinding3 {
    public long dirtyFlags;

    public ListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called inside the super call because that call must come first; with a
        // single slot, index 0 is the root view, cast to RecyclerView.
        super(bindingComponent, root, 0,
                (RecyclerView) mapBindings(
                        bindingComponent,
                        root,
                        1,
                        null,
                        null
                )[0]
        );
        dirtyFlags = -1;
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as handled and stores nothing.
        boolean result = true;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pending state; only invalidateAll sets it again.
            dirtyFlags = 0;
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
}
