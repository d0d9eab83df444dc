/*
 * Abstract binding base pairing an edit text with its input layout. It holds a trick text item,
 * which is assigned directly because no setter is declared.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.object.TrickTextItem;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextFieldBinding extends ViewDataBinding {
    public final EditTextL11n editText;
    public final TextInputLayout inputLayout;
    public TrickTextItem item;

    public TextFieldBinding(Object dataBindingComponent, View root, int layout, EditTextL11n editText, TextInputLayout inputLayout) {
        super(dataBindingComponent, root, layout);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }
}
