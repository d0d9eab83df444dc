/*
 * Binds a label string and an int count to two localized text views, showing the count through
 * String.valueOf. Each setter ORs one bit and requests a rebind; executeBindings then rewrites
 * only the view whose bit is set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;
import adapters.TextBindingAdapter;

public class TextPairBinding2 extends LabelBinding {

    public long dirtyFlags = -1L;

    public TextPairBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found through layout binding tags; slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextPairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields (count 0); slot 2 becomes the label view and slot 1 the
        // value view.
        super(bindingComponent, root, 0
                , (TextViewL11n) bindings[2]
                , (TextViewL11n) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 for label, 0x2 for count and 0x4 for a full invalidation; the field
            // holds all ones until this call sets 0x4.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 91 and 90 match the ids the setters notify; a null Integer for 90 throws
        // NullPointerException on unboxing.
        if (91 == variableId) {
            setLabel((String) variable);
        }
        else if (90 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String label = null;
        int count = 0;
        String countToString1 = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        label = this.label;
        count = this.count;

        // For example, setCount(7) sets 0x2, which matches 0x6 but not 0x5, so the value view
        // becomes "7" and the label view is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            countToString1 = String.valueOf(count);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.valueView, countToString1);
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
        // Nothing is registered for observation, so no field change can mark bits.
        return false;
    }

}
