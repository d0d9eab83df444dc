/*
 * Serves two separate flows, storing its five constructor arguments in untyped fields that each
 * method casts back to its own constructor's types. An instance must therefore be used only
 * through the method matching the constructor that built it. onResult takes a boolean outcome:
 * false shows a feature dialog, true logs a usage event and calls the dismiss listener.
 * onConnected trims the form strings and checks them for the step code held by the view model's
 * dispatcher. It then sends the matching request to the current auth state, guarded by a busy flag
 * against repeated calls.
 */
package account.screen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.PriteMexFeature;

import com.zenlavio.console.activity.main.BundleFactory;
import app.billing.model.ResourceMessage;
import app.data.DbRunner;
import app.deeplink.DeepLinkTask;
import app.dialog.BaseDialog;
import liveevent.EventBus;
import app.main.FragmentRef;
import app.main.TrickFragment;
import pritemex.PriteMexHelper;
import tasks.TaskRunnable;
import app.util2.AppHelper;
import app.ringtones.TaskDispatcher;
import fragments.BaseFragment;

public final class VipFeatureCallback implements BaseFragment.ConnectedListener, DbRunner.ResultCallback {
    public final Object host;
    public final Object subject;
    public final String text;
    public final Object argument;
    public final Object extra;

    /**
     * Constructor for onResult: host, subject, text, argument and extra hold the context, feature,
     * source, marker and dismiss listener.
     */
    public VipFeatureCallback(Context context, PriteMexFeature feature, String source, PriteMexHelper.PriteMexMarker marker, PriteMexHelper.VipDismissListener listener) {
        this.host = context;
        this.subject = feature;
        this.text = source;
        this.argument = marker;
        this.extra = listener;
    }

    /**
     * Constructor for onConnected: all four strings arrive untrimmed, and onConnected trims every
     * one except subject.
     */
    public VipFeatureCallback(AccountFragment accountFragment, String text, String subject, String argument, String extra) {
        this.host = accountFragment;
        this.text = text;
        this.subject = subject;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // app.data.DbRunner.ResultCallback
    public final void onResult(boolean flag, Object obj) {
        Context context = (Context) this.host;
        PriteMexFeature priteMexFeature = (PriteMexFeature) this.subject;
        String str = this.text;
        PriteMexHelper.PriteMexMarker priteMexMarker = (PriteMexHelper.PriteMexMarker) this.argument;
        PriteMexHelper.VipDismissListener vipDismissListener = (PriteMexHelper.VipDismissListener) this.extra;
        Boolean bool = (Boolean) obj;
        if (context != null) {
            // A false result shows the feature dialog for the source; if the helper returns no
            // dialog, nothing else happens.
            if (!bool.booleanValue()) {
                BaseDialog createPriteMexDialog = PriteMexHelper.createPriteMexDialog(context, priteMexFeature, str);
                if (createPriteMexDialog != null) {
                    if (priteMexMarker != null) {
                        // The marker is taken to be a FragmentRef; its fragment's timer stops
                        // while the dialog is open, and closing goes through a TaskDispatcher
                        // holding the marker.
                        TrickFragment trickFragment = ((FragmentRef) priteMexMarker).fragment;
                        trickFragment.setTimerRunning(false);
                        createPriteMexDialog.closeListener = new TaskDispatcher(priteMexMarker);
                    }
                    createPriteMexDialog.show();
                    return;
                }
                return;
            }
            // A true result counts as use of the feature. The vip_feature_usage event with the
            // feature key as item_name is logged only when analytics exists, but the listener is
            // dismissed either way. With no listener, nothing is logged.
            if (vipDismissListener != null) {
                String name = priteMexFeature.getKey();
                if (MainApplication.analytics != null) {
                    Bundle bundle = BundleFactory.of("item_name", name);
                    MainApplication.analytics.logEvent("vip_feature_usage", bundle);
                }
                vipDismissListener.onDismissed();
            }
        }
    }

    @Override // fragments.BaseFragment.ConnectedListener
    public final void onConnected() {
        AccountFragment accountFragment = (AccountFragment) this.host;
        String text = this.text;
        String subject = (String) this.subject;
        String argument = (String) this.argument;
        String extra = (String) this.extra;
        AuthViewModel accountViewModel = accountFragment.viewModel;
        String trimmedArgument = argument != null ? argument.trim() : null;
        String trimmedText = text != null ? text.trim() : null;
        String trimmedExtra = extra != null ? extra.trim() : null;
        // busy is set atomically; if it was already set, the call returns at once and nothing is
        // posted, so repeated calls while one is pending are dropped.
        boolean andSet = accountViewModel.busy.getAndSet(true);
        // new Handler() binds to the calling thread's Looper, so onConnected must run on a thread
        // that has one.
        Handler handler = new Handler();
        if (andSet) {
            return;
        }
        // A TaskRunnable holding the view model runs one second later, even when the step code
        // matches no case below.
        handler.postDelayed(new TaskRunnable(accountViewModel), 1000L);
        switch (accountViewModel.dispatcher.type) {
            case 10:
                // Types 10 and 11 need a non-null subject of at least four characters, counted
                // untrimmed; a shorter one, such as "abc", posts a resource message through
                // EventBus instead.
                if (subject.length() < 4) {
                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821217));
                    return;
                }
                AuthState requestSender = accountViewModel.authState.getValue();
                // Every request is built before the auth state is checked, and dropped when that
                // state holds no value.
                LoginRequest serverRequestWithPhone = new LoginRequest(trimmedText, subject, 0);
                if (requestSender != null) {
                    serverRequestWithPhone.accept(requestSender);
                    return;
                }
                return;
            case 11:
                if (subject.length() < 4) {
                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821217));
                    return;
                } else if (trimmedArgument == null || !AppHelper.isValidUsername(trimmedArgument, true) || !AppHelper.isLowercaseOnly(subject, true)) {
                    return;
                } else {
                    AuthState requestSender2 = accountViewModel.authState.getValue();
                    // Type 11 passes text, subject, argument; types 14 and 15 below pass text,
                    // extra, subject, with a different final code.
                    SubmitRequest ringtoneViewModel = new SubmitRequest(trimmedText, subject, trimmedArgument, 2);
                    if (requestSender2 != null) {
                        ringtoneViewModel.accept(requestSender2);
                        return;
                    }
                    return;
                }
            case 12:
                // Type 12 only checks the username; type 13 below only needs non-null text.
                if (trimmedArgument == null || !AppHelper.isValidUsername(trimmedArgument, true)) {
                    return;
                }
                AuthState requestSender3 = accountViewModel.authState.getValue();
                DeepLinkTask deepLinkTask = new DeepLinkTask(trimmedArgument, 5);
                if (requestSender3 != null) {
                    deepLinkTask.accept(requestSender3);
                    return;
                }
                return;
            case 13:
                if (trimmedText != null) {
                    AuthState requestSender4 = accountViewModel.authState.getValue();
                    DeepLinkTask deepLinkTask2 = new DeepLinkTask(trimmedText, 6);
                    if (requestSender4 != null) {
                        deepLinkTask2.accept(requestSender4);
                        return;
                    }
                    return;
                }
                return;
            case 14:
            case 15:
                // Types 14 and 15 need trimmed text and extra and a lowercase subject, and fail
                // silently otherwise.
                if (trimmedText == null || trimmedExtra == null || subject == null || !AppHelper.isLowercaseOnly(subject, true)) {
                    return;
                }
                AuthState requestSender5 = accountViewModel.authState.getValue();
                SubmitRequest ringtoneViewModel2 = new SubmitRequest(trimmedText, trimmedExtra, subject, 3);
                if (requestSender5 != null) {
                    ringtoneViewModel2.accept(requestSender5);
                    return;
                }
                return;
            case 16:
            case 17:
                // Types 16 to 19 run without validation, so trimmedText and trimmedExtra may be
                // null in these requests.
                AuthState requestSender6 = accountViewModel.authState.getValue();
                DeepLinkTask deepLinkTask3 = new DeepLinkTask(trimmedText, 7);
                if (requestSender6 != null) {
                    deepLinkTask3.accept(requestSender6);
                    return;
                }
                return;
            case 18:
            case 19:
                AuthState requestSender7 = accountViewModel.authState.getValue();
                AccountVerifyRequest serverCallTask = new AccountVerifyRequest(trimmedText, trimmedExtra, 1);
                if (requestSender7 != null) {
                    serverCallTask.accept(requestSender7);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
