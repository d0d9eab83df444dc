package actions;

import app.main.LkRequestProvider;
import app.main.MainViewModel;

/**
 * Actions run on a trick's MainViewModel once a dialog is confirmed. CONFIRM_ACTION sends the
 * confirmed dislike: the "lk" update with action "0" (LkRequestProvider type 1) through
 * refreshSource, unless a call is already running there.
 */
public final class ActionDispatcher {
    public static final ActionDispatcher CONFIRM_ACTION = new ActionDispatcher();

    public void dispatch(MainViewModel viewModel) {
        viewModel.refreshSource.startIfIdle(new LkRequestProvider(viewModel, 1));
    }
}
