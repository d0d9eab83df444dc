/*
 * Binds a single localized text view to a String variable. setText stores the value, marks bit 0x1
 * and requests a rebind. executeBindings then writes the stored text through the text adapter,
 * which also happens on the full rebind marked by invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.TextViewL11n;

import adapters.TextBindingAdapter;

public class TextBinding2 extends TextBinding {

    // views
    public final TextViewL11n textView;
    /**
     * Bit 0x1 means the text was replaced and 0x2 is a full rebind. The field starts as all ones
     * until the constructor sets 0x2.
     */
    public long mDirtyFlags = -1;

    public TextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 because a String is not observed; changing the text requires calling
        // setText again.
        super(bindingComponent, root, 0);
        this.textView = (TextViewL11n) bindings[0];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mText = this.mText;

        // Mask 0x3 means a new text or a full rebind. For example, setText(null) sets 0x1, and the
        // adapter then receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.textView, mText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 149 is the one setText announces; any other id returns false.
        if (149 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
}
