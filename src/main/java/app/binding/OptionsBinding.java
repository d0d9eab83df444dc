/*
 * Abstract binding base for an option row. It holds a button, a checkbox and title, subtitle and
 * footer text views, plus a checked flag whose setter the subclasses supply.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class OptionsBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final MaterialButtonL11n optionButton;

    public final AppCompatCheckBox optionCheckBox;

    public final TextViewL11n footerView;

    public final TextViewL11n subtitleView;

    public final TextViewL11n titleView;

    public boolean checked;

    /**
     * The views arrive already cast from the subclass; the constructor forwards the first three
     * arguments to ViewDataBinding and stores the rest.
     */
    public OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButtonL11n optionButton, AppCompatCheckBox optionCheckBox, TextViewL11n titleView, TextViewL11n subtitleView, TextViewL11n footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionButton = optionButton;
        this.optionCheckBox = optionCheckBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }


    public abstract void setChecked(boolean checked);
}
