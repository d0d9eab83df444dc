/*
 * Abstract data-binding holder for a form with a spinner, name, phone and email inputs, their
 * labels and a save button. It declares two variables, the screen object and the payment data.
 * Subclasses supply the rebinding logic and implement the two setters.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.requestmoney.RequestMoneyFragment;
import app.billing.model.PaymentInfo;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class FormBinding3 extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public final Spinner spinner;
    public final EditTextL11n nameInput;
    public final TextViewL11n nameLabel;
    public final EditTextL11n phoneInput;
    public final TextViewL11n phoneLabel;
    public final EditTextL11n emailInput;
    public final MaterialButtonL11n saveButton;

    /**
     * Both variables start null; the abstract setters below are the declared way to change them.
     */
    public RequestMoneyFragment settings;
    public PaymentInfo form;

    public FormBinding3(Object bindingComponent, View root, int localFieldCount, Spinner spinner0,
                        EditTextL11n nameInputView, TextViewL11n nameLabelView, EditTextL11n phoneInputView,
                        TextViewL11n phoneLabelView, EditTextL11n emailInputView, MaterialButtonL11n
                            saveButtonView, TextViewL11n textViewL11n0, TextViewL11n textViewL11n1,
                        TextViewL11n textViewL11n2) {
        // localFieldCount is the number of observable slots a subclass may register through the
        // base class.
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner0;
        this.nameInput = nameInputView;
        this.nameLabel = nameLabelView;
        this.phoneInput = phoneInputView;
        this.phoneLabel = phoneLabelView;
        this.emailInput = emailInputView;
        this.saveButton = saveButtonView;
    }

    public abstract void setSettings(RequestMoneyFragment model);

    public abstract void setForm(PaymentInfo item);

}
