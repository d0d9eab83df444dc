/*
 * Abstract binding with no views of its own, holding one text value whose setter subclasses
 * supply.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public String mText;


    public TextBinding(Object obj, View view, int i) {
        super(obj, view, i);

    }

    public abstract void setText(String str);
}
