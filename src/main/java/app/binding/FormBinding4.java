/*
 * Binds a payment-details form: it fills three text inputs from a PaymentInfo and wires the save
 * button to the request-money fragment. Setters set dirty bits (1 for the form, 2 for the settings
 * fragment, 4 for a full invalidation) and request a rebind. executeBindings consumes the bits and
 * updates only the affected views. On save, the handler reads the values back from the fragment's
 * own binding views rather than from the PaymentInfo, then passes them with the selected bank
 * label to a TransferSubmitter run through checkConnection.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.billing.model.PaymentInfo;
import app.labels.LabelItem;
import app.requestmoney.RequestMoneyFragment;
import app.requestmoney.TransferSubmitter;
import ui.click.ItemClickListener;
import com.adivery.sdk.R;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.helper.KeyboardHelper;

public class FormBinding4 extends FormBinding3 implements ItemClickListener.Callback {
    /**
     * Maps views with no bound expressions to their slots in the bindings array. It is filled in
     * the static block at the end of the class.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    public FormBinding4(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the ScrollView, 1 to 4 are the bound views, and 5 to 10 come from
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    // Receives the views mapped from the layout.
    private FormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order. For example, the Spinner from
        // slot 8 is passed first.
        super(bindingComponent, root, 0, (Spinner) bindings[8], (EditTextL11n) bindings[2], (TextViewL11n) bindings[10], (EditTextL11n) bindings[3], (TextViewL11n) bindings[9], (EditTextL11n) bindings[1], (MaterialButtonL11n) bindings[4], (TextViewL11n) bindings[7], (TextViewL11n) bindings[5], (TextViewL11n) bindings[6]);
        this.dirtyFlags = -1L;
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.emailInput.setTag(null);
        this.saveButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so no field change is ever
        // handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable 35 is the form and 111 is the settings fragment. Any other id returns false.
        if (35 == variableId) {
            setForm((PaymentInfo) variable);
        } else if (111 != variableId) {
            return false;
        } else {
            setSettings((RequestMoneyFragment) variable);
        }
        return true;
    }

    @Override
    public void setForm(PaymentInfo Form) {
        this.form = Form;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setSettings(RequestMoneyFragment Settings) {
        this.settings = Settings;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings, because the fragment is only read when save
            // is clicked.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String payoneer = null;
        String contact = null;
        String name = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentInfo value = this.form;
        // 5 is 1|4, so a new form or a full invalidation rewrites all three inputs. With a null
        // form, all three receive null.
        if ((dirtyFlags & 5) != 0 && value != null) {
            contact = value.getCardNumber();
            payoneer = value.getRealName();
            name = value.getBank();
        }
        if ((dirtyFlags & 5) != 0) {
            // nameInput gets getBank, phoneInput gets getCardNumber, and emailInput gets getRealName.
            TextBindingAdapter.setText(this.nameInput, name);
            TextBindingAdapter.setText(this.phoneInput, contact);
            TextBindingAdapter.setText(this.emailInput, payoneer);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 4) != 0) {
            this.saveButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int item, View view) {
        RequestMoneyFragment requestMoneyFragment = this.settings;
        if (requestMoneyFragment != null) {
            KeyboardHelper.hideKeyboard(requestMoneyFragment.getActivity(), null);
            // The three strings are read from the fragment's binding, so they reflect what the
            // user typed, not the bound PaymentInfo.
            int position = requestMoneyFragment.binding.spinner.getSelectedItemPosition();
            String accountName = requestMoneyFragment.binding.emailInput.getText().toString();
            String number = requestMoneyFragment.binding.nameInput.getText().toString();
            String cdc = requestMoneyFragment.binding.phoneInput.getText().toString();
            // The bank label is taken from banks at the spinner's selected position, the same
            // index passed to TransferSubmitter.
            LabelItem Label = requestMoneyFragment.banks.get(position);
            TransferSubmitter transferSubmitter = new TransferSubmitter(requestMoneyFragment, position, accountName, number, cdc, Label);
            requestMoneyFragment.checkConnection(transferSubmitter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // The static block runs when the class loads, so the table is filled before any
        // constructor hands it to mapBindings.
        viewIds.put(R.id.nameInput_layout, 5);
        viewIds.put(R.id.phoneInput_layout, 6);
        viewIds.put(R.id.spinnerTitle, 7);
        viewIds.put(R.id.bankSpinner, 8);
        viewIds.put(R.id.emailInput_label, 9);
        viewIds.put(R.id.emailInput_inputLayout, 10);
    }
}
