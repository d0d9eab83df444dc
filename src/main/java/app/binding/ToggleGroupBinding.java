/*
 * Abstract binding for a toggle group layout with three buttons that keeps only the group itself
 * as a field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ToggleGroupBinding extends ViewDataBinding {

    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * The three buttons are accepted but not stored, so this binding gives no access to them.
     */
    public ToggleGroupBinding(Object bindingComponent, View root, int localFieldCount,
                                 MaterialButtonL11n buttonZero,
                                 MaterialButtonL11n buttonOne,
                                 MaterialButtonL11n buttonTwo,
                                 MaterialButtonToggleGroup toggleGroup) {
        super(bindingComponent, root, localFieldCount);
        this.toggleGroup = toggleGroup;
    }

    public static final int NO_ID = 0;
}
