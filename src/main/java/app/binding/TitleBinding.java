/*
 * Abstract binding for a LinearLayout holding one text view, with a label string as its only
 * variable, which the subclass applies in setLabel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class TitleBinding extends ViewDataBinding {

    // region Members
    public static final int NONE = 0;
    public final LinearLayout container;
    public String label;
    public final TextViewL11n textView;
    // endregion


    // region <init>
    public TitleBinding(final Object o, final View view, final int n, final LinearLayout container, final TextViewL11n textView) {
        super(o, view, n);
        this.container = container;
        this.textView = textView;
    }
    // endregion


    // region Methods
    public abstract void setLabel(final String label);
    // endregion

}
