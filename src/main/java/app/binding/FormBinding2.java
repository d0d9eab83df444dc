/*
 * Binding for a form layout with no bound expressions. It maps the root LinearLayout and five
 * views found by id, hands them to the superclass, and each binding pass only clears the dirty
 * flag. invalidateAll and hasPendingBindings still track that single bit, so the framework's
 * rebind cycle runs and ends normally.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.textfield.TextInputLayout;

public class FormBinding2 extends LoginFormBinding {
    /**
     * Maps five view ids to slots 1 through 5; slot 0 is the root, found through its binding tag.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362186, 1);
        viewsWithIds.put(2131362281, 2);
        viewsWithIds.put(2131362280, 3);
        viewsWithIds.put(2131361998, 4);
        viewsWithIds.put(2131361810, 5);
    }

    public FormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the superclass constructor declares its views, not in
        // slot order.
        super(bindingComponent, root, 0,
                (MaterialButtonL11n) bindings[5],
                (MaterialButtonL11n) bindings[4],
                (TextViewL11n) bindings[1],
                (EditTextL11n) bindings[3],
                (TextInputLayout) bindings[2]
        );
        dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to locate the root.
        linearLayout.setTag(null);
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
        // Returns true for any id and stores nothing; this class keeps no variables.
        boolean result = true;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass; hasPendingBindings then
            // reports false until the next invalidateAll.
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
