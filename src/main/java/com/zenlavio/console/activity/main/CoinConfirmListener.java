package com.zenlavio.console.activity.main;

import com.zenlavio.console.object.Trick;

import app.dialog.GrayIconAlertDialog;
import app.main.MainViewModel;
import app.main.TrickFragment;

/**
 * Confirm button of the "pay with coins" dialog that a locked trick opens: loads the trick again
 * tagged "wby" (bought with coins), the tag the content mapper logs the spending for.
 */
public final class CoinConfirmListener implements GrayIconAlertDialog.ConfirmListener {
    public final TrickFragment fragment;
    public final Trick trick;

    public CoinConfirmListener(TrickFragment fragment, Trick trick) {
        this.fragment = fragment;
        this.trick = trick;
    }

    @Override
    public void onConfirm() {
        MainViewModel viewModel = this.fragment.viewModel.trigger.getValue();
        if (viewModel != null) {
            viewModel.loadTrick(this.trick, "wby");
        }
    }
}
