/*
 * Abstract base for a binding with a title text, two buttons and a LinearLayout; it declares no
 * variables, so it only gives typed access to these views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout buttonContainer;
    public final MaterialButtonL11n firstButton;
    public final MaterialButtonL11n secondButton;
    public final TextViewL11n titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored by position: first button, second button, title, then the container.
     */
    public TwoButtonBinding(Object component, View root, int localFieldCount, MaterialButtonL11n firstButton, MaterialButtonL11n secondButton, TextViewL11n titleView, LinearLayout buttonContainer) {
        super(component, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleView = titleView;
        this.buttonContainer = buttonContainer;
    }
}
