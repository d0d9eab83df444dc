/*
 * Acts as the link listener of a social account row and as the listener for a dialog's
 * verification reply, and it dispatches on kind. onLink asks the owner AccountViewModel to show
 * its link dialog. onVerified updates the SocialAccount and the shown items when the reply has the
 * default result code, and reports the error otherwise. PasswordChangeCallback.onEdit builds it
 * with kind 2, so that path takes the default branch.
 */
package account;

import androidx.lifecycle.MediatorLiveData;

import app.billing.model.SelectionHolder;
import app.billing.model.VerificationResponse;
import app.billing.model.ResourceMessage;

import listitems.AccountItem;
import listitems.SocialAccount;

import text.TextEllipsizer;

import liveevent.EventBus;

import java.util.List;

public final class DialogCallback implements SocialAccount.Listener, SelectionHolder.VerificationListener {
    public final int kind;
    public final AccountViewModel owner;
    public final SocialAccount request;

    @Override
    public void onLink() {
        owner.showLinkDialog(request, 2131820585);
    }

    @Override
    public void onVerified(VerificationResponse response) {

        switch (this.kind) {

            case 1:
                AccountViewModel viewModel = this.owner;
                SocialAccount account = this.request;
                if (response.isResultCodeDefault()) {
                    account.setValue(1);
                    // Setting the list to its own value makes LiveData notify its observers again,
                    // so the row is redrawn with the account value now 1.
                    MediatorLiveData<List<AccountItem>> items = viewModel.items;
                    items.setValue(items.getValue());
                } else
                    TextEllipsizer.showError(response);
                return;

            // Taken for every kind except 1. On the default code the account takes the reply's
            // verification status and refreshItem shows a message. Code 14 posts a separate
            // message instead of the generic error.
            default:
                viewModel = this.owner;
                account = this.request;
                if (response.isResultCodeDefault()) {
                    account.setValue(response.getVerificationStatus());
                    viewModel.refreshItem(account, ResourceMessage.ofResourceNoArgs(2131820777));
                } else if (response.isResultCode14())
                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820783));
                else
                    TextEllipsizer.showError(response);
                return;
        }
    }

    public DialogCallback(AccountViewModel owner, SocialAccount request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }
}
