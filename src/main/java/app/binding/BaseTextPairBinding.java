/*
 * Abstract data-binding base for a two-line text row: it keeps the title and subtitle views and an
 * OptionState item field that a concrete binding sets through the abstract setItem.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;
import listitems.OptionState;

public abstract class BaseTextPairBinding extends ViewDataBinding {

    public static final int NO_VIEW_ID = 0;
    /**
     * Holds the last item passed to setItem; writing this field directly bypasses the subclass
     * setter.
     */
    public OptionState item;
    // views
    public final TextViewL11n titleView;
    public final TextViewL11n subtitleView;

    public BaseTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextViewL11n titleView
            , TextViewL11n subtitleView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setItem(OptionState OptionState);
}
