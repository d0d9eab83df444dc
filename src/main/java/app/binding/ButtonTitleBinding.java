/*
 * Binds a layout holding a title text view and a button, with no bound variables. Construction
 * maps the tagged and id-listed views into slots, hands them to ButtonTextBinding and marks the
 * binding dirty so the library runs one pass. executeBindings only clears the dirty flag, so no
 * pass changes a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adivery.sdk.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public class ButtonTitleBinding extends ButtonTextBinding {
    /**
     * Maps each listed view id to its slot in the bindings array that mapBindings fills; slot 0 is
     * the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(2131362620, 2);
    }

    public ButtonTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ButtonTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButtonL11n) bindings[2], (TextViewL11n) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled without storing a value.
        return true;
    }
}
