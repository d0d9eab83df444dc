/*
 * Binds a single button whose text is the label of a LabelCount item. setItem stores the item,
 * sets bit 1, notifies property 38 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings updates the button text when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.LabelCount;
import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.MaterialButtonL11n;

public class MaterialButtonBinding extends ButtonBinding {
    /**
     * Bit 1 is an item change and bit 2 a full pass; the initial -1 keeps bindings pending until
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    public MaterialButtonBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so only tagged views fill the two slots: the root layout at 0 and
        // the button at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MaterialButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButtonL11n) bindings[1]);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable id 38 is the item; other ids return false.
        if (38 == variableId) {
            this.setItem((LabelCount) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(LabelCount item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(38);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String label = null;
        LabelCount item = this.item;
        long itemFlags = dirtyFlags & 3L;
        // A null item still counts as a change, and the button text is then set to null.
        if (itemFlags != 0L && item != null) {
            label = item.getLabel();
        }

        if (itemFlags != 0L) {
            TextBindingAdapter.setText(this.button, label);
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
}
