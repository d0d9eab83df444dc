/*
 * Base for the app's fragments, giving them toast, error and message posting, screen-view logging,
 * a connectivity gate and an account verification check. onAttach caches a context and casts the
 * host to three callback interfaces; onDetach clears the context and Callback. Errors and messages
 * are posted to the EventBus under numeric keys, so UI elsewhere shows them. Subclasses name their
 * analytics screen through getTopicInfo, where null means nothing is logged.
 */
package fragments;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsEvent;
import app.auth.ConsoleAccountManager;
import app.billing.model.CoinItem;
import app.billing.model.ResourceMessage;
import app.core.error.NullContextException;
import app.dialog.ActionDialog;
import app.dialog.GrayIconAlertDialog;
import app.dialog.TitledGridDialog;
import app.ringtones.TaskDispatcher;
import app.toast.ToastRunnable;
import app.util2.AppHelper;
import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.helper.AndroidUtils;
import com.zenlavio.console.object.LinkItem;
import com.zenlavio.console.object.LogoUpdate;
import liveevent.EventBus;

public abstract class BaseFragment extends Fragment {

    public ActivityCallback activityCallback;
    public Context appContext;
    public Callback callback;
    public ProviderCallback providerCallback;
    public TitledGridDialog adHelper;

    /**
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one, normally the main thread; the toast runs on a later pass of that loop.
     */
    public void showToast(String str) {
        new Handler().post(new ToastRunnable(this, str));
    }

    public void reportError(final int res) {
        // 0 is never a valid Android resource id, so it means no error and nothing is posted.
        if(res != 0)
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(res));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the activity as context when one exists and falls back to getContext() otherwise.
        if(getActivity() != null)
            appContext = getActivity();
        else
            appContext = getContext();

        // Casts stop at the first failure: a host implementing only Callback keeps callback set
        // while activityCallback and providerCallback stay null.
        try {

            callback = (Callback)context;
            activityCallback = (ActivityCallback)context;
            providerCallback = (ProviderCallback)context;
        }
        catch(ClassCastException ignore)
        {
            ignore.printStackTrace();
        }

    }

    /**
     * Builds a new default dialog on each call without showing it.
     */
    public GrayIconAlertDialog getAdsManager() {
        return GrayIconAlertDialog.createDefault(getContext());
    }

    public static final int REQUEST_NONE = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs only while attached to an activity and when getTopicInfo is non-null; category and
        // action are cast to String, so they must hold strings.
        if(getActivity() != null) {
            AnalyticsEvent event = getTopicInfo();
            if (event != null)
                AppHelper.logScreenView((String)event.category,
                        (String)event.action, getActivity());
        }
    }

    public abstract AnalyticsEvent getTopicInfo();

    @Override
    public void onDetach() {
        super.onDetach();
        // appContext and callback stay null until the next onAttach.
        appContext = null;
        callback = null;
    }

    public void showMessage(int x, boolean hide, LinkItem link) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        showMessageText(requireContext().getString(x), hide, link);
    }

    public void showMessageText(final String x, final boolean hide, final LinkItem link) {
        // Posts a LogoUpdate carrying the text, the hide flag and the link under key 3.
        EventBus.post(3, new LogoUpdate(x, hide, link));
    }

    /**
     * Returns true only for a verified account; otherwise shows the default dialog and returns
     * false, and a NullContextException is printed and also yields false.
     */
    public boolean isPlayServicesReady () {
        boolean result = false;
        try {
            if (ConsoleAccountManager.getInstance().isVerified(appContext))
                result = true;
            else {
                GrayIconAlertDialog.createDefault(getContext()).show();
            }
        }
        catch(NullContextException be) {
            be.printStackTrace();
        }
        return result;
    }

    public interface Callback {

        public void onConnectionRestored();
    }

    public interface ActivityCallback {

    }

    public interface ConnectedListener {
        public void onConnected();
    }

    public interface ProviderCallback {
        void setupPurchases(CoinItem item);
    }

    /**
     * Online: the listener runs at once on the calling thread. Offline: the dialog's
     * DispatchCallback holds the TaskDispatcher that wraps the listener.
     */
    public void checkConnection(final BaseFragment.ConnectedListener listener) {
        Context context = getContext();
        // Built up front but used only in the offline branch.
        TaskDispatcher dispatcher = new TaskDispatcher(listener);
        if(AndroidUtils.isOnline(context)) {
            listener.onConnected();
        }
        else {
            // Offline: show a dialog that retries and notifies the listener once connected
            ActionDialog dialog = new ActionDialog(context);
            dialog.listener = new DispatchCallback(context, dispatcher, dialog);
            dialog.show();
        }
    }
}
