/*
 * Abstract binding base for a dialog row with a text input, a radio button, a label and a button.
 * It declares setters for an enabled flag, an observable hint, a Checkable and a title. Its static
 * inflate builds the fixed layout through DataBindingUtil and hands back the binding typed as this
 * class.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.model3.Checkable;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class InputDialogBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    // Views referenced by the layout
    public final EditTextL11n input;
    public final RadioButton radio;
    public final TextViewL11n label;
    public final MaterialButtonL11n button;

    // Binding variables injected by the data-binding framework
    public boolean enabled;
    public ObservableField<String> hint;
    public Checkable settings;
    public String title;

    public InputDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                 EditTextL11n input, RadioButton radio, TextViewL11n label,
                                 MaterialButtonL11n button) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.radio = radio;
        this.label = label;
        this.button = button;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setHint(ObservableField<String> hint);

    public abstract void setSettings(Checkable settings);

    public abstract void setTitle(String value);

    /**
     * Inflates with a null binding component and casts the result; if the layout's binding class
     * does not extend this one, the cast throws ClassCastException. When attachToParent is true,
     * the inflated view is added to parent.
     */
    public static InputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (InputDialogBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.selection_radio_rtl_layout, parent, attachToParent, null);
    }
}
