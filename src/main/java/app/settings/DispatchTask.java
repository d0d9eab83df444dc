/*
 * Carries a value and a label and applies them to a target object chosen by kind: kind 0 treats
 * the target as a ThemeSaver, and any other kind treats it as a MainViewModel. The target's type
 * must match the kind, or the cast throws ClassCastException. The checked errors from account
 * lookup, context checks and service creation are reported through AppHelpers.report rather than
 * thrown, so callers get no failure signal for them.
 */
package app.settings;

import api.MainApi;

import check.ContextChecker;
import app.deeplink.DeepLinkTask;
import app.auth.ConsoleAccountManager;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.main.MainViewModel;

import ir.tapsell.plus.AppHelpers;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

public final class DispatchTask {
    // Selects the action: 0 saves the theme, anything else sends a trick report
    public final int kind;
    public final String label;
    public final int value;

    public DispatchTask(int value, String label, int kind) {
        this.kind = kind;
        this.value = value;
        this.label = label;
    }

    public void execute(Object target) {
        int outerValue = this.value;
        String outerLabel = this.label;
        switch (kind) {
            case 0:
                // The theme is stored before the verification check, so it stays set even when
                // getInstance or isVerified throws.
                ThemeSaver themeSaver = (ThemeSaver) target;
                themeSaver.theme = outerValue;
                try {
                    ConsoleAccountManager instance = ConsoleAccountManager.getInstance();
                    // A verified account saves through themeSource, with the label wrapped in a
                    // DeepLinkTask; otherwise save() runs directly.
                    if (instance.isVerified(null)) {
                        themeSaver.themeSource.startCall(new DeepLinkTask(outerLabel, 26));
                        return;
                    } else {
                        themeSaver.save();
                        return;
                    }
                } catch (NullContextException e) {
                    AppHelpers.report(e);
                    return;
                }
            default:
                MainViewModel mainViewModel = (MainViewModel) target;
                try {
                    if (ContextChecker.isAvailable(mainViewModel.rewardDialog)) {
                        ApiLiveData apiLiveData = mainViewModel.buySource;
                        // A new report is skipped only when the source cancels on finish and is
                        // still loading.
                        if (!apiLiveData.cancelOnFinish || !((Boolean) apiLiveData.loading.get()).booleanValue()) {
                            MainApi api = null;
                            try {
                                api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(apiLiveData.requestParams));
                            } catch (NullContextException e2) {
                                AppHelpers.report(e2);
                            } catch (NativeNotInitException e3) {
                                AppHelpers.report(e3);
                            }
                            if (api != null) {
                                // The report sends the current trick's id together with this
                                // task's value and label, so currentTrick must be non-null at this
                                // point.
                                apiLiveData.call = api.submitFensaNex("tr_rprt", mainViewModel.currentTrick.getId(), outerValue, outerLabel);
                                apiLiveData.enqueueCall();
                            }
                        }
                    }
                    // The method also returns quietly when the reward dialog's context is
                    // unavailable or a request is still loading.
                    return;
                } catch (NullContextException e4) {
                    AppHelpers.report(e4);
                    return;
                }
        }
    }
}
