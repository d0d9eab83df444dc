/*
 * Abstract data-binding base for a layout built around a Material button toggle group; the
 * constructor receives the group and two localized buttons, and only the group is kept as a field
 * for callers and subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class BaseToggleGroupBinding extends ViewDataBinding {

    public static final int NO_VIEW_ID = 0;
    // views
    public final MaterialButtonToggleGroup toggleGroup;

    public BaseToggleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButtonL11n firstButton
            , MaterialButtonL11n secondButton
            , MaterialButtonToggleGroup toggleGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleGroup = toggleGroup;
    }
}
