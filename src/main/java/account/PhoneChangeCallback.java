/*
 * Opens the edit dialog for a linked account row and reacts to the server's verification reply.
 * onEdit builds a SelectionHolder whose reply goes to a new PhoneChangeCallback of kind 2. Its
 * typed text goes to ChangeFieldCallback kind 2, which submits it as "modify_username". The holder
 * is then posted through the view model. onVerified refreshes the row with a message when the
 * result code is the default one.
 */
package account;

import app.billing.model.SelectionHolder;
import app.billing.model.ResourceMessage;
import app.billing.model.VerificationResponse;

import listitems.LinkedAccount;

import liveevent.EventBus;
import app.dispatch.UserStats;

public final class PhoneChangeCallback implements LinkedAccount.Listener, SelectionHolder.VerificationListener {
    public final int kind;
    public final AccountViewModel owner;
    public final LinkedAccount request;

    @Override
    public void onEdit(String str) {
        AccountViewModel viewModel = this.owner;
        LinkedAccount account = this.request;
        SelectionHolder options = new SelectionHolder(str,
                2131821316, 2131821315,
                false, new PhoneChangeCallback(viewModel, account, 2));
        options.textListener = new ChangeFieldCallback(viewModel, options, 2);
        viewModel.postResult(options);
    }

    @Override
    public void onVerified(VerificationResponse response) {
        switch (this.kind) {
            case 1:
                AccountViewModel viewModel = this.owner;
                LinkedAccount account = this.request;

                // Kind 1 does nothing on any non-default code.
                if (response.isResultCodeDefault())
                    viewModel.refreshItem(account, ResourceMessage.ofResourceNoArgs(2131821067));

                return;

            default:
                viewModel = this.owner;
                account = this.request;

                if (response.isResultCodeDefault()) {
                    // Before the refresh, the view model's link value is sent as user property
                    // 113. In this branch code 14 posts its own message, and any other code is
                    // ignored.
                    UserStats.sendProperty(113, viewModel.link);
                    viewModel.refreshItem(account, ResourceMessage.ofResourceNoArgs(2131821314));
                } else if (response.isResultCode14())
                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821317));
                return;

        }
    }

    public PhoneChangeCallback(AccountViewModel owner, LinkedAccount request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }
}
