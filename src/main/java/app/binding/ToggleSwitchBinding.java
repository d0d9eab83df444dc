/*
 * Binds a SwitchMaterial's checked state to a LiveData<Boolean>. setCheckedState, or setVariable
 * with id 104, registers the LiveData as local field 0, stores it and sets bit 0x1. Each later
 * value change arrives through onFieldChange and sets the same bit. executeBindings reads the
 * current value and checks or unchecks the switch, treating a missing LiveData or a null value as
 * false.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ToggleSwitchBinding extends SwitchMaterialBinding {

    public long dirtyFlags = -1L;

    public ToggleSwitchBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is given; the two slots are the root at 0 and the switch at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    // Receives the views mapped once by the public constructor
    private ToggleSwitchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one observed local field, the checked LiveData.
        super(bindingComponent, view, 1, (SwitchMaterial) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        switchView.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x0002L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckedData(LiveData<Boolean> checkedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not LiveData throws ClassCastException; null clears the registration and
        // leaves the switch unchecked on the next pass.
        if (104 == variableId) {
            setCheckedState((LiveData<Boolean>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCheckedState(LiveData<Boolean> checkedData) {
        // Registration replaces any earlier LiveData, and values are delivered only after a
        // lifecycle owner has been set on this binding.
        updateLiveDataRegistration(0, checkedData);
        this.checkedData = checkedData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> checkedData = this.checkedData;
        Boolean checkedDataValue = null;
        boolean checkedDataGet = false;
        if ((dirtyFlags & 0x3L) != 0) {

                if (checkedData != null) {
                    // read checkedData.value
                    checkedDataValue = checkedData.getValue();
                }


            // Example: a LiveData holding TRUE checks the switch, while a null value or no
            // LiveData at all gives false and unchecks it.
            checkedDataGet = ViewDataBinding.safeUnbox(checkedDataValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, checkedDataGet);
        }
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
}
