/*
 * Binds a layout with two buttons, a recycler view and a text view to a Trick object, showing only
 * the trick's name in the text view. setTrick observes the trick in slot 0 and marks bit 0x1, and
 * a whole-object change notice from the trick marks the same bit. executeBindings reads the trick
 * name and writes it whenever bit 0x1 or the full-rebind bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;

import adapters.TextBindingAdapter;

public class SyleVanBinding2 extends SyleVanBinding {

    /**
     * mapBindings uses this table to place the listed views in slots 2 to 4; slot 0 is the
     * constraint root and slot 1 is the text view.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(2131362340, 2);
        sViewIds.put(2131361810, 3);
        sViewIds.put(2131361998, 4);
    }

    /**
     * Starts as all ones until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1;

    public SyleVanBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private SyleVanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 covers the slot that setTrick registers. Slots 3 and 4 go to the two
        // buttons, slot 2 to the recycler view and slot 1 to the text view.
        super(bindingComponent, root, 1, (MaterialButtonL11n) bindings[3],
                (MaterialButtonL11n) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (TextViewL11n) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mEmptyText.setTag(null);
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
        // Read once, so the null check and the name lookup use the same object.
        Trick mTrick = this.mTrick;
        java.lang.String mTrickName = null;

        // Mask 0x3 covers a new or changed trick (0x1) and a full rebind (0x2). A null trick
        // leaves the name null, and that null is still passed to the text adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mTrick != null) {
                mTrickName = mTrick.getTrickName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.mEmptyText, mTrickName);
        }
    }

    @Override
    public void setTrick(Trick Trick) {
        // Registering in slot 0 replaces any earlier observed object, so later notices come only
        // from this trick.
        updateRegistration(0, Trick);
        this.mTrick = Trick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTrick((Trick) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTrick(Trick Trick, int fieldId) {
        // Only field id 0, a notice that the whole object changed, triggers a rebind. A notice for
        // a single property returns false, and the text stays as it is until the next whole-object
        // change or setTrick call.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 165 is handled; it is the same id that setTrick announces through
        // notifyPropertyChanged.
        if (165 == variableId) {
            setTrick((Trick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
