/*
 * Binds one boolean, checked, to a form whose check box and title are shown or hidden together.
 * setChecked or invalidateAll sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and applies visibility only when a bit in mask 0x3 is set.
 * Nothing is observed, so onFieldChange always returns false and changes arrive only through the
 * setter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public class CheckBoxFormBinding extends OptionsBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills: slots 3, 4 and 5 are
     * found by id. Slots 0 to 2 are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit is set and bindings count as pending before the first pass. Bit
     * 0x1 marks a change to checked and 0x2 marks a full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.info_layout, 3);
        sViewsWithIds.put(R.id.option_text, 4);
        sViewsWithIds.put(R.id.star, 5);
    }

    public CheckBoxFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a six-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CheckBoxFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. Slot 3 is the
        // button, 1 the check box, 2 the title, and 4 and 5 the text views.
        super(bindingComponent, root, 0
            , (MaterialButtonL11n) bindings[3]
            , (AppCompatCheckBox) bindings[1]
            , (TextViewL11n) bindings[2]
            , (TextViewL11n) bindings[4]
            , (TextViewL11n) bindings[5]
            );
        // The tags used to find views during mapping are removed, and the root is instead tagged
        // with this binding so it can be looked up from the view.
        this.optionCheckBox.setTag(null);
        this.titleView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x2. That bit lies
                // inside mask 0x3, so the next pass reapplies visibility.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
                // Id 40 is the checked variable. The Boolean is unboxed, so passing null throws
                // NullPointerException.
                if (40 == variableId) {
                    setChecked((Boolean) variable);
                }
                else {
                    // Any other id returns false, telling the caller the variable does not belong
                    // to this layout.
                    variableSet = false;
                }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        // The field is written before the dirty bit and the rebind request, so the pass that
        // follows reads the new value.
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = this.checked;
        // The default 0 is View.VISIBLE. Example: checked=false with flag 0x1 gives GONE (8),
        // while checked=true leaves 0 and both views are shown.
        int checkedViewCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(checked) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (!checked) {
                checkedViewCount = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.optionCheckBox.setVisibility(checkedViewCount);
            this.titleView.setVisibility(checkedViewCount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
