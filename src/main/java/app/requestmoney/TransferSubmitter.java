/*
 * Validates a money-request form and, when it passes, starts the token call on the view model's
 * state. onConnected runs with the fragment as owner. It builds a second submitter whose owner is
 * the fragment's Context and calls onResult with the current view state. onResult casts owner to
 * Context, so it needs the Context constructor, and onConnected needs the fragment one.
 */
package app.requestmoney;

import android.content.Context;

import net.ellazo.ApiLiveData;

import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.DispatchAdapter;

import app.billing.model.PaymentInfo;
import app.billing.model.ResourceMessage;
import app.labels.LabelItem;

import liveevent.EventBus;

import fragments.BaseFragment;

public final class TransferSubmitter implements BaseFragment.ConnectedListener {


    /**
     * A RequestMoneyFragment or a Context depending on the constructor; each method casts it to
     * the type it expects.
     */
    public final Object owner;
    public final int type;
    public final String cardNumber;
    public final String bankName;
    public final String by;
    public final LabelItem b_status;

    public void onResult(Object o) {
        Context context = (Context) owner;
        int i_currency = type;
        String number = cardNumber;
        String nameBanknet = bankName;
        String cardName = by;
        LabelItem labelItem = b_status;
        RequestMoneyViewState state = (RequestMoneyViewState) o;

        ApiLiveData<PaymentInfo> userResource = state.userResource;
        // When the user resource reports it is finished, only a waiting message is posted and no
        // field is checked.
        if (userResource.isFinished(userResource)) {
            EventBus.post(0, ResourceMessage.ofResource(R.string.waiting_for_form));
        } else {

            String lengthHint;
            // Length hint for the error text, by RequestMoneyFragment's kinds: a card number (0)
            // exactly 16, an IBAN (1) exactly 24, an account number (2) at least 7. Any other type
            // gets an empty hint.
            switch (i_currency) {
                case 0:
                    lengthHint = "16";
                    break;
                case 1:
                    lengthHint = "24";
                    break;
                case 2:
                    lengthHint = context.getString(R.string.card_key) + " 7";
                    break;
                default:
                    lengthHint = "";
                    break;
            }


            // Checks run in order and only the first failure is posted. Example: type 0, a
            // 10-character number, bank "AB" and a 15-character cardName fail the length test with
            // hint "16". A type other than 0, 1 or 2 skips the length test entirely.
            if (number.length() < 7) {
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.iban_length_msg));
            } else if (nameBanknet.length() < 2) {
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.sp_select_bank));
            } else if (i_currency == 2 && cardName.length() < 7) {
                EventBus.post(0, ResourceMessage.ofText(context.getString(R.string.card_length, labelItem.label, lengthHint)));
            } else if (i_currency == 0 && cardName.length() != 16) {
                EventBus.post(0, ResourceMessage.ofText(context.getString(R.string.card_length, labelItem.label, lengthHint)));
            } else if (i_currency == 1 && cardName.length() != 24) {
                EventBus.post(0, ResourceMessage.ofText(context.getString(R.string.card_length, labelItem.label, lengthHint)));
            } else {
                // The adapter takes number, cardName, labelItem and bank name in that order, which
                // differs from the constructor's order.
                state.tokenResource.startCall(new DispatchAdapter(number, cardName, labelItem, nameBanknet));
            }
        }
    }

    @Override
    public void onConnected() {
        RequestMoneyFragment f;
        int i_currency;
        String number;
        String nameBanknet;
        String cardName;
        LabelItem labelItem;
        f = (RequestMoneyFragment) owner;
        i_currency = type;
        number = cardNumber;
        nameBanknet = bankName;
        cardName = by;
        labelItem = b_status;

        RequestMoneyViewModel viewModel = f.viewModel;
        Context context = f.getContext();

        // When the view model holds no state yet, nothing is validated or sent.
        RequestMoneyViewState state = viewModel.state.getValue();

        // The fragment's Context becomes the new owner so that the cast in onResult holds.
        TransferSubmitter transferSubmitter = new TransferSubmitter(context, i_currency, number, nameBanknet, cardName, labelItem);
        if (state != null) {
            transferSubmitter.onResult(state);
        }
    }

    public TransferSubmitter(Context context, int i_currency, String number, String nameBanknet, String cardName, LabelItem labelItem) {
        this.owner = context;
        this.type = i_currency;
        this.cardNumber = number;
        this.bankName = nameBanknet;
        this.by = cardName;
        this.b_status = labelItem;
    }

    public TransferSubmitter(RequestMoneyFragment f, int i_currency, String number, String nameBanknet, String cardName, LabelItem labelItem) {
        this.owner = f;
        this.type = i_currency;
        this.cardNumber = number;
        this.bankName = nameBanknet;
        this.by = cardName;
        this.b_status = labelItem;
    }


}
