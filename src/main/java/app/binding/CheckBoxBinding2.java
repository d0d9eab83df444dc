/*
 * Binds a Checkable item and a title string to a checkbox, with the checked state flowing both
 * ways. The setters and onFieldChange record pending work as bits in dirtyFlags under a lock and
 * then request a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values to the view. User toggles reach the item through checkedListener.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapters.TextBindingAdapter;
import app.model3.Checkable;

public class CheckBoxBinding2 extends CheckBoxBinding {
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the user just set on the view; if no item is bound, the toggle is
            // simply not stored.
            boolean b = CheckBoxBinding2.this.checkBox.isChecked();
            Checkable c = CheckBoxBinding2.this.mItem;
            if (c != null) {
                c.setChecked(b);
            }
        }
    };
    /**
     * Pending-work bit mask guarded by this: 1 item replaced or fully changed, 2 title replaced, 4
     * item property 22 changed, 8 full rebind.
     */
    public long dirtyFlags = -1;

    public CheckBoxBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks for two mapped views; index 0 is the layout and index 1 is the checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private CheckBoxBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatCheckBox) bindings[1]);
        this.checkBox.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8, which falls in both the title mask (10) and the
            // checked mask (13) and also installs the listener.
            this.dirtyFlags = 8;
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
    public boolean onFieldChange(int localFieldId, Object object, int scopedFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 marks the item as wholly changed, id 22 marks only its checked property, and
        // any other id is ignored.
        if (scopedFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (scopedFieldId != 22) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (93 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (21 != variableId) {
            return false;
        } else {
            setItem((Checkable) variable);
            return true;
        }
    }

    @Override
    public void setItem(Checkable Checkable) {
        // Registers the item in slot 0, which is why onFieldChange only reacts to localFieldId 0.
        updateRegistration(0, Checkable);
        this.mItem = Checkable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String stateless;
        synchronized (this) {
            // Takes and clears the mask inside the lock, so a change made during this pass sets
            // new bits and schedules another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.mTitle;
        Checkable item2 = this.mItem;
        boolean checked2 = false;
        // For example, j = 4 gives 4 & 10 = 0, so the text is left alone, while 4 & 13 = 4, so the
        // checked state is re-read.
        if ((j & 14) != 0 && (j & 10) != 0) {
            stateless = this.mTitle;
        } else {
            stateless = null;
        }
        // A null item leaves checked2 false, so the box is unchecked.
        if ((j & 13) != 0 && item2 != null) {
            checked2 = item2.isChecked();
        }
        if ((j & 13) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked2);
        }
        if ((j & 10) != 0) {
            TextBindingAdapter.setText(this.checkBox, stateless);
        }
        // Only bit 8 attaches the listener, so it is set after construction or invalidateAll and
        // not on ordinary updates.
        if ((j & 8) != 0) {
            CompoundButton checkBox = this.checkBox;
            InverseBindingListener update = this.checkedListener;
            if (update == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(checkBox, null, update);
            }
        }
    }
}
