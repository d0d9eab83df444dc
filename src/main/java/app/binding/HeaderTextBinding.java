/*
 * Binds a single String label to a header text view. setLabel or invalidateAll sets a dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the lock and pushes the
 * label through TextBindingAdapter when either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.TextViewL11n;

public class HeaderTextBinding extends TitleBinding   {

    /**
     * Bit 0x1 marks a label change and 0x2 a full invalidate. The initial -1 marks everything
     * pending.
     */
    public long mDirtyFlags = -1L;

    public HeaderTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so both slots (the container at 0 and the text view at 1) come from
        // the tags the constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private HeaderTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextViewL11n) bindings[1]
            );
        this.container.setTag(null);
        this.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits, and it still falls inside the 0x3 mask the
                // binding pass checks.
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
                // Id 97 is the label. A value that is not a String throws ClassCastException from
                // the cast.
                if (97 == variableId) {
                    setLabel((String) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // The field is written before the bit is set, so the pass triggered by requestRebind sees
        // the new label.
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        // Mask 0x3 catches both a label change and a full invalidate. A null label is handed to
        // the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.textView, label);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
