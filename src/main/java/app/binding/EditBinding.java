/*
 * Abstract binding for the faq_request_new layout. It exposes the edit text and a state field
 * holding the FAQ fragment, and its subclass implements setState.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextInputLayoutL11n;
import com.zenlavio.console.customView.TextViewL11n;

import ui.faq.FaqAskFragment;

public abstract class EditBinding extends ViewDataBinding {

    // region Members
    public static final int NONE = 0;
    public final EditTextL11n editText;
    public FaqAskFragment state;
    // endregion


    // region <init>
    public EditBinding(final Object o, final View view, final int n, final EditTextL11n editText, final TextInputLayoutL11n textInputLayoutL11n, final TextViewL11n textViewL11n) {
        super(o, view, n);
        this.editText = editText;
    }
    // endregion


    // region Methods
    public abstract void setState(final FaqAskFragment state);
    // endregion


    public static EditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast, so the layout's generated binding must extend this class; the null
        // component means DataBindingUtil falls back to its default component.
        return (EditBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.faq_request_new, parent, attachToParent, null);
    }
}
