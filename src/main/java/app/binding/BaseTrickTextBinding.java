/*
 * Abstract data-binding base holding one localized text view, passed in by a concrete subclass,
 * and a public TrickTextItem field as its bound item.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.TrickTextItem;

public abstract class BaseTrickTextBinding extends ViewDataBinding {

    public TrickTextItem item;
    // views
    public final TextViewL11n textView;

    public BaseTrickTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextViewL11n textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
