/*
 * Binds a layout holding two image views without any data. VIEW_IDS places them into slots 1 and 2
 * for ImagePairBinding, and the root occupies slot 0. With no variables or observed fields, the
 * only dirty bit comes from invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adivery.sdk.R;

public class TitleBarBinding extends ImagePairBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets it
     * to 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(2131362229, 1);
        VIEW_IDS.put(R.id.title, 2);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
