/*
 * Abstract binding base for a title text view with a divider, whose text subclasses bind through
 * setText.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class TitleBinding4 extends ViewDataBinding {
    public static final int DEFAULT_LAYOUT = 0;
    public final View divider;
    public final TextViewL11n titleView;
    public String text;

    public TitleBinding4(Object dataBindingComponent, View root, int layout, TextViewL11n titleView, View divider) {
        super(dataBindingComponent, root, layout);
        this.titleView = titleView;
        this.divider = divider;
    }

    public abstract void setText(String str);
}
