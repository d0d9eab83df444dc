/*
 * Holds three fields whose meaning depends on which constructor filled them. Three callbacks read
 * those fields back through casts: a remote-config continuation, a profile-sync call factory and a
 * once-only event observer. Each callback needs an instance built by its matching constructor,
 * because with non-null fields of other classes the casts throw ClassCastException.
 */
package liveevent;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import api.ProfileUpdateApi;
import app.auth.ConsoleAccountManager;
import app.billing.model.SyncResponse;
import app.billing.model.SyncState;
import app.core.error.NullContextException;
import app.sync.SyncHelper;
import retrofit2.Call;
import ir.tapsell.plus.AppHelpers;
import messages.Message;
import net.ellazo.RetryingRequest;
import session.StateStore;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Map;

public final class CompositeTask implements Observer, RetryingRequest.CallFactory, SuccessContinuation {

    public final Object source;
    public final boolean flag;
    public final Object extra;

    @Override
    public Task then(Object o) {
        ConfigCacheClient cacheClient = (ConfigCacheClient) source;
        boolean set = flag;
        ConfigContainer config = (ConfigContainer) extra;
        Void v = (Void) o;
        Map<String, ConfigCacheClient> io = ConfigCacheClient.clientInstances;
        if (set) {
            synchronized (cacheClient) {
                cacheClient.cachedContainerTask = Tasks.forResult(config);
            }
        }
        return Tasks.forResult(config);
    }

    @Override
    public Call toCall(Object o) {
        SyncState state = (SyncState) source;
        Context context = (Context) extra;
        boolean i = flag;
        ProfileUpdateApi api = (ProfileUpdateApi) o;
        RetryingRequest<SyncResponse> requestQueue = SyncHelper.requestQueue;
        Call<SyncResponse> call = null;
        try {
            // The form value "sc" is sent only for a verified account whose sync count modulo 4 is
            // 1, such as 1, 5 or 9; otherwise it is null.
            String form = ConsoleAccountManager.getInstance().isVerified(context) && state.syncCount % 4L == 1L ? "sc" : null;
            call = api.updateProfile("sy_dt", state.syncedId, form, state.gameEventsLogJson, state.lastPackageGameId, state.lastNotificationId, i ? 1 : 0, state.trAccountId, StateStore.getUserId());
        } catch (NullContextException e) {
            AppHelpers.report(e);
        }
        return call;
    }

    @Override
    public void onChanged(Object o) {
        boolean z = flag;
        LifecycleOwner owner = (LifecycleOwner) source;
        EventBus.Callback callback = (EventBus.Callback) extra;
        Message message = (Message) o;
        // deliver each event once, optionally only while the owner is resumed
        if (message != null && (!z || ((LifecycleRegistry) owner.getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.RESUMED))) {
            boolean consumed = message.consumed;
            if (!consumed) {
                Object content = message.content;
                // A message with null content is neither marked nor delivered.
                if (content != null) {
                    if (consumed) {
                        content = null;
                    } else {
                        // The message is marked consumed before the callback runs, so another
                        // observer running this code skips it even if the callback throws.
                        message.consumed = true;
                    }
                    callback.onResult(content);
                }
            }
        }
    }

    public CompositeTask(ConfigCacheClient cacheClient, boolean flag,
            ConfigContainer config) {
        this.source = cacheClient;
        this.flag = flag;
        this.extra = config;
    }

    public CompositeTask(SyncState state, Context context, boolean flag) {
        this.source = state;
        this.extra = context;
        this.flag = flag;
    }

    public CompositeTask(boolean flag, LifecycleOwner owner, EventBus.Callback callback) {
        this.flag = flag;
        this.source = owner;
        this.extra = callback;
    }
}
