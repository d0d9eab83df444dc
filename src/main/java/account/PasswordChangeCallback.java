/*
 * Handles the link and edit actions of a social account row. onEdit wraps the current text in a
 * SelectionHolder whose verification reply goes to a DialogCallback of kind 2 and whose typed text
 * goes to an ActivityCallback. It then posts the holder through AccountViewModel.postResult.
 */
package account;

import com.zenlavio.console.activity.main.ActivityCallback;

import app.billing.model.SelectionHolder;

import listitems.LinkedAccount;
import listitems.SocialAccount;

public final class PasswordChangeCallback implements LinkedAccount.Listener, SocialAccount.Listener {
    public final AccountViewModel owner;
    public final SocialAccount request;

    public PasswordChangeCallback(AccountViewModel owner, SocialAccount request, int kind) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onLink() {
        this.owner.showLinkDialog(this.request, 2131820586);
    }

    @Override
    public void onEdit(String str) {
        AccountViewModel viewModel = this.owner;
        SocialAccount account = this.request;
        SelectionHolder options = new SelectionHolder(str,
                2131820779, 2131820778,
                false, new DialogCallback(viewModel, account, 2));
        // The text listener is set after construction because it needs the holder itself as an
        // argument.
        options.textListener = new ActivityCallback(viewModel, options);
        viewModel.postResult(options);
    }
}
