/*
 * Abstract data binding over a localized material button and a localized label; it declares no
 * variables and only keeps references to the two views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final MaterialButtonL11n button;

    public final TextViewL11n label;

    public ButtonTextBinding(Object obj, View view, int i, MaterialButtonL11n button, TextViewL11n label) {
        super(obj, view, i);
        this.button = button;
        this.label = label;
    }


    public static final int bindingId = 0;
}
