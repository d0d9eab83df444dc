/*
 * Binds a card layout that has no variables: no input is read, and executeBindings only clears the
 * pending flag. invalidateAll sets bit 1, so hasPendingBindings reports true from construction
 * until the first executeBindings. setVariable accepts any id without storing anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public class SimpleCardBinding extends ButtonRowBinding2 {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Two of these ids come from the com.adivery.sdk R class and three from the app's own R
        // class. They map to slots 1 to 5 of the six-slot array; slot 0 holds the ConstraintLayout
        // whose tag is cleared below.
        viewIdToIndex.put(com.adivery.sdk.R.id.text, 1);
        viewIdToIndex.put(R.id.loginCard, 2);
        viewIdToIndex.put(R.id.signupCard, 3);
        viewIdToIndex.put(R.id.donateCard, 4);
        viewIdToIndex.put(com.adivery.sdk.R.id.title, 5);
    }

    public SimpleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    // The views are mapped before the superclass constructor runs.
    private SimpleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed first and slot 1 fourth, so the argument order follows the superclass
        // signature rather than slot order.
        super(bindingComponent, root, 0, (MaterialButtonL11n) bindings[4], (TextViewL11n) bindings[2],
                (MaterialButtonL11n) bindings[3], (TextViewL11n) bindings[1], (TextViewL11n) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
