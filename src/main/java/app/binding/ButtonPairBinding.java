/*
 * Base binding that holds two localized buttons, an image and a text view, handed in by a subclass
 * constructor after view lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final MaterialButtonL11n leftButton;
    public final MaterialButtonL11n rightButton;
    public final ImageView icon;
    public final TextViewL11n label;

    public ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButtonL11n leftButton,
            MaterialButtonL11n rightButton, ImageView thumbnail, TextViewL11n title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        // The thumbnail argument is stored as icon and the title argument as label.
        this.icon = thumbnail;
        this.label = title;
    }
}
