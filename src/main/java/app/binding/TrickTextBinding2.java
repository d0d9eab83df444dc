/*
 * Binds a TrickTextItem's content into a single text view. setVariable with id 169 registers the
 * item for change tracking, onFieldChange sets dirty bits when that item reports field 0 or 31,
 * and executeBindings clears the flags and pushes getContent through TextBindingAdapter.setText.
 * The dirty flags are read and written under the binding's lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.TrickTextItem;

import adapters.TextBindingAdapter;

public class TrickTextBinding2 extends BaseTrickTextBinding {
    /**
     * Bit 1 marks a new item or a whole-item change, bit 2 marks field 31 and bit 4 a full
     * invalidation. Starting at -1 marks everything dirty.
     */
    public long dirtyFlags = -1L;
    public TrickTextBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (TextViewL11n) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the registered item, is observed. Other slots, and field ids other
        // than 0 and 31, return false as unhandled.
        if (localFieldId != 0) return false;
        TrickTextItem viewModel = (TrickTextItem) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else {
            if (fieldId != 31) return false;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        }
        return true;
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (169 == variableId) {
            TrickTextItem viewModel = (TrickTextItem) value;
            // Registering the item in slot 0 routes its property changes to onFieldChange.
            updateRegistration(0, viewModel);
            this.item = viewModel;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(169);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset together under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrickTextItem item = this.item;
        String s = null;
        // Mask 7 covers all three bits. With a null item the text view is still updated, with
        // null.
        long changed = dirtyFlags & 7L;
        if (changed != 0L && item != null) {
            s = item.getContent();
        }
        if (changed != 0L) {
            TextBindingAdapter.setText(this.textView, s);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
        }
        return dirtyFlags != 0L;
    }
}
