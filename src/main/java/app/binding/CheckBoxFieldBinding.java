/*
 * Binds a checkbox, a title and a text input to five variables: an observable enabled flag, the
 * input value, a visible flag, a label and a hint. Each setter records a dirty bit, announces the
 * property and requests a rebind. executeBindings later takes and clears all bits under the lock
 * and writes only the changed values into the views. The observable flag is registered in slot 0,
 * so its own changes arrive through onFieldChange and set the same bit as assigning it. The
 * checkbox mirrors the enabled flag, and the input is hidden unless both flags are on.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapters.TextBindingAdapter;

public class CheckBoxFieldBinding extends BaseFormBinding {
    /**
     * Dirty bits: 1 enabled flag, 2 value, 4 visible flag, 8 label, 16 hint, 32 full rebind. The
     * initial -1 is replaced by 32 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 rather than OR-ing it is enough, because every view update in
            // executeBindings is keyed on a mask that includes 32.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Only slot 0 (the enabled flag) with property id 0 marks bit 1 and asks for a rebind; any
     * other slot or property id returns false.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            return false;
        }
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    public CheckBoxFieldBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    /**
     * mapBindings fills four slots: 0 the root layout, 1 the checkbox, 2 the title, 3 the input.
     * The 1 passed to super reserves the single observable slot, and tagging the root with this
     * binding lets the library find it from the view.
     */
    private CheckBoxFieldBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (CheckBox) objArr[1], (TextViewL11n) objArr[2], (EditTextL11n) objArr[3]);
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.inputEdit.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Unknown ids return false and change nothing. updateRegistration runs before the field is
     * stored, so the listener moves from any previous observable to the new one.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = false;
        if (22 == i) {
            ObservableBoolean observableBoolean = (ObservableBoolean) obj;
            updateRegistration(0, observableBoolean);
            this.enabledFlag = observableBoolean;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else if (36 == i) {
            this.value = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(36);
            requestRebind();
        } else if (65 == i) {
            this.visibleFlag = (Boolean) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(65);
            requestRebind();
        } else if (93 == i) {
            this.label = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(93);
            requestRebind();
        } else if (77 != i) {
            return z;
        } else {
            this.hint = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(77);
            requestRebind();
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the bits together means a setter that runs during this pass
            // leaves its bit set for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean observableBoolean = this.enabledFlag;
        String str = this.value;
        boolean z3 = this.visibleFlag;
        String str2 = this.label;
        String str3 = this.hint;
        int i = 0;
        boolean z;
        // A null observable reads as false, which unchecks the box and, through the visibility
        // rule below, hides the input.
        if ((j & 33) != 0 && observableBoolean != null) {
            z = observableBoolean.get();
        } else {
            z = false;
        }
        // Example: if only the value changed, j = 2, so masks 33, 37, 40 and 48 all miss and only
        // the input text is set.
        if ((j & 37) != 0) {
            if (z3) {
                j |= 128;
            } else {
                j |= 64;
            }
        }
        // Bit 128 is added above only when the visible flag is true, so this second read of the
        // enabled value happens only in that branch.
        if ((j & 128) != 0 && observableBoolean != null) {
            z = observableBoolean.get();
        }
        if ((j & 37) != 0) {
            // The input is shown only while both the visible and enabled flags are set
            boolean z5 = z3 && z;
            // Bits 256 and 512 exist only in the local copy and are not tested again.
            if ((j & 37) != 0) {
                j |= z5 ? 512 : 256;
            }
            if (!z5) {
                // 8 is View.GONE. Example: visible true and enabled false give z5 false, so the
                // input is hidden.
                i = 8;
            }
        }
        if ((j & 33) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, z);
        }
        if ((j & 40) != 0) {
            TextBindingAdapter.setText(this.titleText, str2);
        }
        if ((j & 34) != 0) {
            TextBindingAdapter.setText(this.inputEdit, str);
        }
        if ((j & 48) != 0) {
            this.inputEdit.setHint(str3);
        }
        if ((j & 37) != 0) {
            this.inputEdit.setVisibility(i);
        }
    }

    /**
     * True while any bit is waiting, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
