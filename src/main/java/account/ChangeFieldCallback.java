/*
 * Takes the text typed into an account edit dialog and passes it, with the dialog's
 * SelectionHolder, to AccountViewModel.submitChange under an action name chosen by kind. Kind 0
 * sends "modify_phone_number", kind 1 sends "modify_password" and any other kind sends
 * "modify_username". UsernameChangeCallback.onEdit builds it with kind 0, and
 * PhoneChangeCallback.onEdit builds it with kind 2.
 */
package account;

import app.billing.model.SelectionHolder;

public final class ChangeFieldCallback implements SelectionHolder.TextListener {

    public final int kind;
    public final AccountViewModel owner;
    public final SelectionHolder dialog;

    public ChangeFieldCallback(AccountViewModel owner, SelectionHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = holder;
    }

    @Override
    public final void onTextChanged(String text) {
        switch (this.kind) {
            case 0:
                AccountViewModel AccountViewModel = this.owner;
                SelectionHolder options = this.dialog;
                String str2 = "modify_phone_number";
                AccountViewModel.submitChange(options, text, str2);
                break;

            case 1:
                AccountViewModel = this.owner;
                options = this.dialog;
                str2 = "modify_password";
                AccountViewModel.submitChange(options, text, str2);
                break;
            // Every kind other than 0 and 1 lands here, including the 2 used by
            // PhoneChangeCallback.
            default:
                AccountViewModel = this.owner;
                options = this.dialog;
                str2 = "modify_username";
                AccountViewModel.submitChange(options, text, str2);
        }
    }
}
