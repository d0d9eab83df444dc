package com.zenlavio.console.activity.main;

import account.AccountViewModel;

import com.zenlavio.console.helper.ObjectUtils;

import ir.tapsell.plus.AppHelpers;

import listitems.AccountItem;
import listitems.ImageTitleItem;

import java.util.List;

/**
 * Brings the account list up to date with the avatar stored on this device (history entry 117,
 * kept when the avatar changes): its avatar row shows that image.
 */
public final class SocialListUpdater {
    public final AccountViewModel viewModel;
    public final String avatarUrl;

    public SocialListUpdater(AccountViewModel viewModel, String avatarUrl) {
        this.viewModel = viewModel;
        this.avatarUrl = avatarUrl;
    }

    /** Shows the list again only when the avatar row's image changed. */
    public void updateSocialList(List<AccountItem> items) {
        String url = AppHelpers.mediaUrl(avatarUrl);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ImageTitleItem) {
                ImageTitleItem row = (ImageTitleItem) items.get(i);
                if (!ObjectUtils.equalsSafe(row.label, url)) {
                    items.set(i, new ImageTitleItem(url, row.options, row.listener));
                    viewModel.items.setValue(items);
                }
                return;
            }
        }
    }
}
