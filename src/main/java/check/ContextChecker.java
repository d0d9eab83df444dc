package check;

import androidx.lifecycle.MutableLiveData;

import app.auth.ConsoleAccountManager;
import app.core.error.NullContextException;
import app.state2.FlaggedLiveData;

/**
 * Guards the actions that need a registered account.
 */
public final class ContextChecker {

    private ContextChecker() {
    }

    /**
     * True when the account on this device is registered. Otherwise the dialog held by
     * dialogEvent, if any, is shown and false is returned.
     */
    public static boolean isAvailable(MutableLiveData<? extends FlaggedLiveData<?>> dialogEvent) throws NullContextException {
        if (ConsoleAccountManager.getInstance().isVerified(null)) {
            return true;
        }
        FlaggedLiveData<?> dialog = dialogEvent.getValue();
        if (dialog != null) {
            dialog.setActive();
        }
        return false;
    }
}
