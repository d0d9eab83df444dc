/*
 * Abstract binding base for a toggle group layout; it passes the local field count to
 * ViewDataBinding and keeps the toggle group for subclasses and callers.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ToggleGroupBinding3 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButtonToggleGroup toggleGroup;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToggleGroupBinding3(Object bindingComponent, View view, int localFieldCount, MaterialButtonL11n buttonOne, MaterialButtonL11n buttonTwo, MaterialButtonToggleGroup toggleGroup) {
        super(bindingComponent, view, localFieldCount);
        this.toggleGroup = toggleGroup;
    }
}
