package com.zenlavio.console.activity.main;

import account.AccountViewModel;

import app.billing.model.SelectionHolder;
import app.billing.model.SocialItem;

import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.DispatchCallback;

import listitems.LinkedAccount;

/**
 * A social link row of the account list. A click opens the link editor with the current link;
 * the text entered is sent as the network's new link (modify_social_accounts with the network's
 * id), and on success the row is refreshed with a message naming the network.
 */
public final class DeferredTask implements LinkedAccount.Listener, SelectionHolder.TextListener {
    public final AccountViewModel owner;
    // Id 50 marks an entry that needs login.
    public final boolean needLogin;
    public final LinkedAccount account;
    public final SocialItem socialItem;
    public SelectionHolder holder;

    public DeferredTask(AccountViewModel owner, boolean needLogin, LinkedAccount account, SocialItem socialItem) {
        this.owner = owner;
        this.needLogin = needLogin;
        this.account = account;
        this.socialItem = socialItem;
    }

    @Override
    public void onEdit(String value) {
        SelectionHolder options = new SelectionHolder(value, null, R.string.social_header, false,
                new DispatchCallback(owner, account, socialItem));
        options.selectedIndex = socialItem.getId();
        options.textListener = this;
        holder = options;
        owner.postResult(options);
    }

    @Override
    public void onTextChanged(String text) {
        owner.submitChange(holder, text, "modify_social_accounts");
    }
}
