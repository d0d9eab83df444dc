/*
 * Abstract data-binding base for a row layout with two material buttons and three text views. It
 * only keeps the view references passed to its constructor and leaves variable handling and
 * binding execution to a concrete subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ButtonRowBinding2 extends ViewDataBinding {

    // region Members
    public static final int NONE = 0;
    public final MaterialButtonL11n primaryButton;
    public final TextViewL11n titleView;
    public final MaterialButtonL11n secondaryButton;
    public final TextViewL11n subtitleView;
    public final TextViewL11n footerView;
    // endregion


    // region <init>
    public ButtonRowBinding2(final Object o, final View view, final int n, final MaterialButtonL11n primaryButton, final TextViewL11n titleView, final MaterialButtonL11n secondaryButton, final TextViewL11n subtitleView, final TextViewL11n footerView) {
        // ViewDataBinding takes the first argument as the binding component and n as the number of
        // observed local fields.
        super(o, view, n);
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
    // endregion

}
