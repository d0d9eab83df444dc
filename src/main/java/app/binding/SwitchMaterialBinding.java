/*
 * Base for bindings of a layout with one switch. It holds the switch view and the LiveData of its
 * checked state, and subclasses store and bind that state through setCheckedState.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchMaterialBinding extends ViewDataBinding {

    public static final int defaultColorId = 0;
    public final SwitchMaterial switchView;
    public LiveData<Boolean> checkedData;

    public SwitchMaterialBinding(Object bindingComponent, View root, int localFieldCount, SwitchMaterial switchView) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
    }

    public abstract void setCheckedState(LiveData<Boolean> checkedData);

}
