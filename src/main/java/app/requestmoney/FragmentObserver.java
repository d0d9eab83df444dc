/*
 * Observes one of two LiveData streams for RequestMoneyFragment and updates the screen when a
 * value arrives. i_success selects which: 0 treats each value as saved PaymentInfo and fills the
 * bank spinner and form inputs. Any other value treats it as a PositionedValue save status that
 * enables or disables the save button and may close the screen.
 */
package app.requestmoney;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import net.ellazo.PositionedValue;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.ObjectUtils;

import app.billing.model.PaymentInfo;
import app.labels.LabelItem;

import java.util.stream.IntStream;

public final class FragmentObserver implements Observer {

    /**
     * 0 selects the form-filling branch; every other value selects the save-status branch.
     */
    public final int i_success;
    public final RequestMoneyFragment requestMoneyFragment;



    @Override
    public final void onChanged(Object o) {


        switch (i_success) {
            case (0):

                RequestMoneyFragment fragment = this.requestMoneyFragment;
                PaymentInfo paymentInfo = (PaymentInfo) o;
                int i_downloadcoin = RequestMoneyFragment.DEFAULT_TYPE;

                // Runs before fragment.banks is wrapped by the adapter and searched by
                // CurrencyPredicate below.
                fragment.initBanks();
                fragment.binding.spinner.setAdapter(new ArrayAdapter<LabelItem>(fragment.getContext(), R.layout.item_sp_black, fragment.banks));
                fragment.binding.spinner.setOnItemSelectedListener(new SpinnerItemListener(fragment));


                fragment.binding.setForm(paymentInfo);
                if (paymentInfo != null) {
                    fragment.binding.nameInput.setText(paymentInfo.getBank());

                    // When no bank code matches the saved card key, the first entry is selected.
                    fragment.binding.spinner.setSelection(IntStream.range(0, fragment.banks.size())
                            .filter(new CurrencyPredicate(fragment, paymentInfo)).findFirst().orElse(0));

                    fragment.binding.emailInput.setText(paymentInfo.getRealName());
                    fragment.binding.phoneInput.setText(paymentInfo.getCardNumber());
                    return;
                }
                // With no saved info, the spinner starts at its first entry.
                fragment.binding.spinner.setSelection(0);
                return;
            default:
                RequestMoneyFragment requestMoneyFragment = this.requestMoneyFragment;
                PositionedValue status = (PositionedValue) o;
                int defaultType = RequestMoneyFragment.DEFAULT_TYPE;
                if (status != null) {
                    // The save button stays disabled while the status position is START.
                    requestMoneyFragment.binding.saveButton.setEnabled(status.position != PositionedValue.Position.START);
                    // A null value counts as false. Only true, with the fragment still attached to
                    // an activity, triggers a back press to leave the screen.
                    if (ObjectUtils.firstNonNull((Boolean) status.value, false) && requestMoneyFragment.getActivity() != null) {
                        requestMoneyFragment.getActivity().onBackPressed();
                        return;
                    }
                    return;
                }
        }
    }

    public FragmentObserver(RequestMoneyFragment fragment, int i_success) {
        this.i_success = i_success;
        this.requestMoneyFragment = fragment;
    }
}
