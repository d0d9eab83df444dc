/*
 * Opens the edit dialog for a social account and handles the verification reply. onEdit builds a
 * SelectionHolder whose reply returns to a new UsernameChangeCallback and whose typed text goes to
 * ChangeFieldCallback kind 0, which submits it as "modify_phone_number". The holder is then posted
 * through the view model. On the default result code, onVerified stores the reply's verification
 * status on the account and refreshes its row. It posts a separate message on code 14 and shows
 * the error otherwise.
 */
package account;

import app.billing.model.SelectionHolder;
import app.billing.model.ResourceMessage;
import app.billing.model.VerificationResponse;

import listitems.LinkedAccount;
import listitems.SocialAccount;

import liveevent.EventBus;

import text.TextEllipsizer;

public final class UsernameChangeCallback implements LinkedAccount.Listener, SelectionHolder.VerificationListener {
    public final AccountViewModel owner;
    public final SocialAccount request;

    @Override
    public void onEdit(String str) {
        AccountViewModel viewModel = this.owner;
        SocialAccount account = this.request;
        SelectionHolder options = new SelectionHolder(str,
                2131821079, 2131821081,
                false, new UsernameChangeCallback(viewModel, account, 1));
        options.textListener = new ChangeFieldCallback(viewModel, options, 0);
        viewModel.postResult(options);
    }

    @Override
    public void onVerified(VerificationResponse response) {
        AccountViewModel viewModel = this.owner;
        SocialAccount account = this.request;
        if (response.isResultCodeDefault()) {
            account.setValue(response.getVerificationStatus());
            viewModel.refreshItem(account, ResourceMessage.ofResourceNoArgs(2131821080));
        } else if (response.isResultCode14())
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821084));
        else
            TextEllipsizer.showError(response);
    }

    public UsernameChangeCallback(AccountViewModel owner, SocialAccount request, int kind) {
        this.owner = owner;
        this.request = request;
    }
}
