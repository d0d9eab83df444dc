/*
 * Abstract data-binding base for a layout with a close button and a text view; the constructor
 * stores only closeButton.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class FooterBinding extends ViewDataBinding {
    public final MaterialButtonL11n closeButton;
    public static final int sViewsWithIds;

    static {
        sViewsWithIds = 0;
    }

    public FooterBinding(Object bindingComponent, View root, int localFieldCount, MaterialButtonL11n closeButton2, TextViewL11n bottomText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton2;
    }
}
