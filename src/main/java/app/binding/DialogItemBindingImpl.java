/*
 * Concrete binding for a layout with two buttons, an image and a text view, and with no variables,
 * so all it does is collect the views and keep a dirty flag for the framework. executeBindings
 * only clears that flag, and setVariable and onFieldChange have nothing to route.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adivery.sdk.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public class DialogItemBindingImpl extends ButtonPairBinding {

    /**
     * Maps view ids to slots 1 to 4 of the bindings array, which the constructor casts to the
     * image, the text and the two buttons; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362659, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(2131362445, 3);
        sViewsWithIds.put(2131362514, 4);
    }

    public DialogItemBindingImpl(@NonNull DataBindingComponent binding, @NonNull View view) {
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 5, null, sViewsWithIds));
    }

    private DialogItemBindingImpl(
            DataBindingComponent binding, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is registered.
        super(binding, root, 0, (MaterialButtonL11n) bindings[3],
                (MaterialButtonL11n) bindings[4],
                (ImageView) bindings[1],
                (TextViewL11n) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to report pending work until the next pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and any value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
