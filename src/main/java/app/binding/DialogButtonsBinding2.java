/*
 * Abstract binding that exposes the positive and negative buttons of a dialog layout as final
 * fields, with no data variables of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {

    public final MaterialButtonL11n positiveButton;
    public final MaterialButtonL11n negativeButton;

    /**
     * Hands the component, root and slot count to ViewDataBinding, then stores the two buttons so
     * callers can wire their clicks.
     */
    public DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButtonL11n positiveButton
        , MaterialButtonL11n negativeButton
        , TextViewL11n textView
        , ImageView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

}
