package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.TextViewL11n;

import adapters.TextBindingAdapter;

/**
 * Binds one string to a single text view, which is also the layout root.
 */
public class NameBinding extends TextBinding3 {

    public final TextViewL11n nameView;
    // dirty flag
    public long dirtyFlags = -1;

    public NameBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root view at index 0 is the name view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private NameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // initialize components
        this.nameView = (TextViewL11n) bindings[0];
        this.nameView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the initial-pass bit and 0x1 marks text. The 0x3 mask covers both, so the
            // first pass sets the text even when it is null.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * Sets a variable.
     *
     * @param variableId The BR id of the variable in the expressions. i.e. BR.user
     * @param variable   The variable value
     * @return Whether the variable is available in the binding class. False is returned if there is no matching
     * variable in the Binding's layout expressions.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 114 is the only variable id this binding accepts. Others return false.
        if (114 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // text
        String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.nameView, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
