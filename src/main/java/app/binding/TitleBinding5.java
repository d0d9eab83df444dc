package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;

import adapters.TextBindingAdapter;

/**
 * Binds one string to the title view. The separator carries no bound value.
 */
public class TitleBinding5 extends TitleBinding4 {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The separator has no expressions, so it reaches slot 2 only through this id map.
        VIEW_ID_MAP.put(R.id.separator, 2);
    }

    // dirty flag
    public long dirtyFlags = -1;

    public TitleBinding5(DataBindingComponent bindingComponent, View root) {
        // Three slots: root layout 0, title 1, separator 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
    }

    private TitleBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextViewL11n) bindings[1],
                (View) bindings[2]);
        // initialize components
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the initial-pass bit and 0x1 marks text. The 0x3 mask covers both, so the
            // title is set on the first pass even when text is still null.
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
        // 158 is the only variable id this binding accepts. Others return false.
        if (158 == variableId) {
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
        notifyPropertyChanged(158);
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
            TextBindingAdapter.setText(this.titleView, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
