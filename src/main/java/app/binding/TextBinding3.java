/*
 * Abstract binding base with a single text value that subclasses bind through setText.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding3 extends ViewDataBinding {
    public static final int DEFAULT_LAYOUT = 0;
    public String text;

    public TextBinding3(Object dataBindingComponent, View root, int layout) {
        super(dataBindingComponent, root, layout);
    }

    public abstract void setText(String str);
}
