/*
 * Abstract binding for a layout with two buttons, whose data variable is a FaqFragment. It keeps
 * the first button and the title as final fields, and the setData setter has no body here.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.faq.FaqFragment;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ButtonPairBinding2 extends ViewDataBinding {

    public FaqFragment mData;
    public final MaterialButtonL11n firstButton;
    public final MaterialButtonL11n title;

    /**
     * Passes the binding component, root view and observable slot count to ViewDataBinding, then
     * stores the two buttons that callers reach by field.
     */
    public ButtonPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButtonL11n firstButton
        , TextViewL11n textView
        , MaterialButtonL11n title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.title = title;
    }

    public abstract void setData(FaqFragment Data);

}
