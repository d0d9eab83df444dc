/*
 * Abstract binding base holding two text views plus the count and label values that subclasses
 * bind into them through the two setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;

public abstract class LabelBinding extends ViewDataBinding {
    public static final int DEFAULT_LAYOUT = 0;
    public final TextViewL11n labelView;
    public final TextViewL11n valueView;
    public int count;
    public String label;

    public LabelBinding(Object dataBindingComponent, View root, int layout, TextViewL11n labelView, TextViewL11n countView) {
        super(dataBindingComponent, root, layout);
        this.labelView = labelView;
        // The countView argument is stored as valueView.
        this.valueView = countView;
    }

    public abstract void setCount(int i);

    public abstract void setLabel(String str);
}
