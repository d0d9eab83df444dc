/*
 * Bundles many unrelated callbacks into one class. Each shared constant carries an int type, and
 * every interface method either switches on that type or ignores it. accept runs view-model
 * actions and one login request, apply lists transport contexts from SQLite or serialises a
 * report, query reads DAO lists, and the createCall and onResult methods build network calls or
 * queue an error. The type is fixed at construction, so one object behaves by its type in every
 * method it is passed to.
 */
package app.dispatch2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import api.MainApi;
import app.auth.ConsoleAccountManager;
import app.billing.model.ConfigResponse;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.data.DbRunner;
import app.error.AuthError;
import app.events.EventStore;
import app.favorites.FavoritesViewModel;
import app.main.MainViewModel;
import app.main.listeners.TrickEditState;
import app.paging.PagedListSource;
import app.ringtones.RingtoneLoader;
import app.state2.FlaggedLiveData;
import app.userdetail.UserViewModel;
import retrofit2.Call;
import reportjson.ReportJson;
import info.InfoNotificationsFragment;
import ir.tapsell.plus.AppHelpers;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import reportmodel.ReportModel;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import session.StateStore;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transformer;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.zenlavio.console.db.AppDB;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ActionDispatcher implements DbRunner.DbQuery, DbRunner.ResultCallback, Observer, PagedListSource.RequestFactory, ApiLiveData.ServiceCallFactory, EventStore.Function, LibraryVersionComponent.VersionExtractor, Transformer {

    /**
     * A type can mean different things in different methods: type 0 starts the login request in
     * accept but falls to the default branches of apply and query.
     */
    public static final ActionDispatcher TEMP_TABLE_CLEANUP = new ActionDispatcher(0);
    public static final ActionDispatcher SHOW_PROGRESS = new ActionDispatcher(2);
    public static final ActionDispatcher CANCEL_USER_REQUEST = new ActionDispatcher(3);
    public static final ActionDispatcher SELECT_FAVORITES_TAB = new ActionDispatcher(4);
    public static final ActionDispatcher TOGGLE_PUBLIC = new ActionDispatcher(5);
    public static final ActionDispatcher CANCEL_DETAIL_REQUEST = new ActionDispatcher(6);
    public static final ActionDispatcher CLEAR_RINGTONE_CACHE = new ActionDispatcher(7);
    public static final ActionDispatcher SET_ACTIVE = new ActionDispatcher(8);
    public static final ActionDispatcher NOOP_9 = new ActionDispatcher(9);
    public static final ActionDispatcher DISMISS_ERROR = new ActionDispatcher(10);
    public static final ActionDispatcher NOOP_12 = new ActionDispatcher(12);
    public static final ActionDispatcher LOAD_TRANSPORT_CONTEXTS = new ActionDispatcher(13);
    public static final ActionDispatcher NOOP_14 = new ActionDispatcher(14);
    public static final ActionDispatcher NOOP_15 = new ActionDispatcher(15);
    /**
     * These three are aliases, not new instances: INSTANCE is the type 7 object, CLEAR_EVENT the
     * type 9 one and LOAD_TOP_GAMES the type 14 one.
     */
    public static final ActionDispatcher INSTANCE = CLEAR_RINGTONE_CACHE;
    public static final ActionDispatcher CLEAR_EVENT = NOOP_9;
    public static final ActionDispatcher LOAD_TOP_GAMES = NOOP_14;

    /**
     * The argument is cast to the class the type expects, so any other class throws
     * ClassCastException. Types without their own case, such as 2, 3, 6, 9 and 14, all reload the
     * main view model's request holder.
     */
    public void accept(Object v) {
        switch (type) {
            case 0: {
                TokenLoginHolder holder = (TokenLoginHolder) v;
                try {
                    boolean hasAccount = ConsoleAccountManager.getInstance().hasAccount(null);
                    // Without a stored account a fixed temporary token is sent; with one, the
                    // token is null.
                    String token = (hasAccount) ? null : "tmp_c";
                    ApiLiveData<ConfigResponse> loginTrigger = holder.loginTrigger;
                    // A new request starts only once the previous one has finished. When the
                    // trigger cancels on finish, it must also not be marked loading; otherwise
                    // nothing is sent.
                    if (loginTrigger.isFinished(loginTrigger) && (!loginTrigger.cancelOnFinish || !loginTrigger.loading.get())) {
                        MainApi api;
                        try {
                            // If creating the service throws either exception, the failure is
                            // reported and the action ends without touching the trigger.
                            api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(loginTrigger.requestParams));
                        } catch (NullContextException e) {
                            AppHelpers.report(e);
                            return;
                        } catch (NativeNotInitException e) {
                            AppHelpers.report(e);
                            return;
                        }
                        // The call is stored on the trigger before it is enqueued, so
                        // CommandDispatcher type 0 can cancel it through the same holder.
                        loginTrigger.call = api.submitApproval("stu", StateStore.getUserId(), 20201, null, null, token);
                        loginTrigger.enqueueCall();
                    }
                } catch (NullContextException e) {
                    AppHelpers.report(e);
                }
                break;
            }
            case 4:
                ((FavoritesViewModel) v).selectedTab.setValue(1);
                break;
            case 5: {
                // A null holder means nothing is bound, and the toggle is skipped; otherwise the
                // flag flips.
                ObservableBoolean isPublic = ((TrickEditState) v).isPublic.getValue();
                if (isPublic != null) {
                    isPublic.set(!isPublic.get());
                }
                break;
            }
            case 7:
                ((RingtoneLoader) v).cache.releasePagedList();
                break;
            case 8:
                ((FlaggedLiveData) v).setActive();
                break;
            case 10: {
                UserViewModel holder = (UserViewModel) v;
                if (holder.errorDialog.getValue() != null) {
                    holder.errorDialog.getValue().dismiss();
                }
                break;
            }
            default:
                ((MainViewModel) v).requestHolder.load();
                break;
        }
    }

    /**
     * Type 13 reads transport contexts from the database. Every other type encodes a report as
     * UTF-8 bytes.
     */
    @Override
    public Object apply(Object o) {
        switch (type) {
            case 13:
                SQLiteDatabase db = (SQLiteDatabase) o;
                Encoding encoding = EventStore.ENCODING;
                // The join with events keeps only contexts that have at least one stored event.
                // DISTINCT collapses the one row per event that the join yields, so a context with
                // three events appears once.
                Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList<TransportContext> backendContexts = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
                        TransportContext.Builder impl = builder;
                        impl.setPriority(priority);
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text; a null column stays null rather than
                        // becoming an empty array.
                        impl.setExtras(extras == null ? null : Base64.decode(extras, 0));
                        backendContexts.add(impl.build());
                    }
                    return backendContexts;
                } finally {
                    cursor.close();
                }
            default:
                ReportModel payload = (ReportModel) o;
                // The report becomes a JSON string and then UTF-8 bytes, so this branch returns a
                // byte array while type 13 returns a list.
                return ReportJson.ENCODER.encode(payload).getBytes(Charset.forName("UTF-8"));
        }
    }

    /**
     * Classifies the form factor from system features and returns the first match, so a device
     * reporting both television and watch yields "tv". Each later feature is tested only from the
     * API level where the platform defines it: 20 for watch, 23 for automotive and 26 for
     * embedded. A phone or an older device gets an empty string.
     */
    @Override
    public String extract(Object o) {
        Context context = (Context) o;
        boolean told = Build.VERSION.SDK_INT >= 20;
        boolean fixed = Build.VERSION.SDK_INT >= 23;
        boolean wrapped = Build.VERSION.SDK_INT >= 26;

        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        } else if (told && context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        } else if (fixed && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        } else return (wrapped && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
    }

    /**
     * Type 1 reads every FensaNex option; any other type reads the generic info notifications.
     */
    @Override
    public Object query(AppDB db) {
        switch (type) {
            case 1:
                return db.getFensaNexOptionDao().getAllNow();
            default:
                return db.getInfoNotifGenericDao().getAll();
        }
    }

    /**
     * Every instance requests the settings list for the current user, whatever its type.
     */
    @Override
    public Call createCall(MainApi api) {
        return api.getSettingsList("tr_jdg_main", StateStore.getUserId());
    }

    /**
     * Asks for page p of the rankings, with a fixed size of 30 per page.
     */
    @Override
    public Call createCall(MainApi api, Integer p, Integer catId) {
        return api.listRankings("stkr_ls", p, 30, StateStore.getUserId());
    }

    /**
     * Only a true flag acts: the Integer is turned into text, so 42 becomes "42". That text and
     * 311 build an AuthError, which DbRunner runs asynchronously. The Integer must be non-null
     * when the flag is true.
     */
    @Override
    public void onResult(boolean b, Object o) {
        Integer errorCode = (Integer) o;
        if (b) {
            String code = String.valueOf(errorCode.intValue());
            AuthError error = new AuthError(311, code);
            DbRunner.executeAsync(new WrappedCallback(error));
        }
    }

    /**
     * Set once by the constructor and read by every switch.
     */
    public final int type;

    public ActionDispatcher(int i) {
        this.type = i;
    }

    /**
     * The Void cast accepts only null; any other value throws ClassCastException.
     */
    @Override
    public void onChanged(Object state) {
        Void unused = (Void) state;
        int id = InfoNotificationsFragment.ID;
    }

}
