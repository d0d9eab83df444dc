package com.zenlavio.console.activity.main;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialog2;
import app.paging.PagedListSource;
import app.rewards.RewardRepository;
import app.state.MenuItemSpec;

/**
 * Shared callbacks of the main screens, one constant per kind: kindZero is the update dialog's
 * cancel listener, kindTwo releases the reward screen's repository, kindFive gives the top-games
 * categories their load state, kindSix hears the user detail refreshes.
 */
public final class MainCallbacks implements MessageDialog2.CancelListener, PagedListSource.LoadStateProvider, Observer<Void> {

    public static final MainCallbacks kindZero = new MainCallbacks(0);
    public static final MainCallbacks kindTwo = new MainCallbacks(2);
    public static final MainCallbacks kindFive = new MainCallbacks(5);
    public static final MainCallbacks kindSix = new MainCallbacks(6);

    public final int kind;

    public MainCallbacks(int kind) {
        this.kind = kind;
    }

    /** Kind 2: the cleared reward screen's item request is cancelled. */
    public void dispatch(Object target) {
        ((RewardRepository) target).itemsSource.cancelCall();
    }

    @Override
    public MenuItemSpec getLoadState() {
        return MenuItemSpec.forHome();
    }

    @Override
    public void onChanged(Void value) {
        // The refresh itself is the event; there is no value to read.
    }
}
