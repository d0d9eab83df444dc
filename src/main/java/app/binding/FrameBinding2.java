/*
 * Concrete binding for a layout whose only mapped view is a FrameLayout, with no variables and no
 * observed objects. Construction maps one view, tags the root with this binding and marks
 * everything dirty. executeBindings then only clears the flags, so a rebind leaves every view
 * unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class FrameBinding2 extends FrameBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces this with the single
     * full-rebind bit 0x1.
     */
    public long mDirtyFlags = -1;

    public FrameBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]);
        // Clears the tag that mapBindings used to find this view.
        this.frameLayout.setTag(null);
        // Tagging the root with the binding lets the library find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
