/*
 * Shared kind-numbered instances, each filling one role: a database query, a service call factory,
 * a load-state source, a refresh action, a timeout handler or an installer-name extractor. query
 * and runAction switch on kind, while apply, extract, createCall and getLoadState ignore it. An
 * instance holds only its final kind, so any number of callers can reuse it.
 */
package app.dispatch;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ObjectUtils;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import api.MainApi;
import account.screen.AccountFragment;
import app.billing.model.TrickDetails;
import comments.CommentListFragment;
import app.data.DbRunner;
import app.events.EventStore;
import app.main.listeners.TrickEditState;
import app.paging.PagedListSource;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;
import app.trick.TrickViewState;
import app.sylevan.TrickLoader;
import info.NotificationsSource;
import net.ellazo.ApiLiveData;
import wallpaper.WallpaperRepository;
import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;

public final class TaskDispatcher implements DbRunner.DbQuery, ApiLiveData.ServiceCallFactory, Observer, PagedListSource.LoadStateProvider, EventStore.Function, LibraryVersionComponent.VersionExtractor {
    /**
     * There is one constant per kind in use, built once at class load. No constant exists for kind
     * 13, and the public constructor allows other kinds.
     */
    public static final TaskDispatcher DISPATCHER_0 = new TaskDispatcher(0);
    public static final TaskDispatcher DISPATCHER_1 = new TaskDispatcher(1);
    public static final TaskDispatcher DISPATCHER_2 = new TaskDispatcher(2);
    public static final TaskDispatcher DISPATCHER_3 = new TaskDispatcher(3);
    public static final TaskDispatcher DISPATCHER_4 = new TaskDispatcher(4);
    public static final TaskDispatcher DISPATCHER_5 = new TaskDispatcher(5);
    public static final TaskDispatcher DISPATCHER_6 = new TaskDispatcher(6);
    public static final TaskDispatcher DISPATCHER_7 = new TaskDispatcher(7);
    public static final TaskDispatcher DISPATCHER_8 = new TaskDispatcher(8);
    public static final TaskDispatcher DISPATCHER_9 = new TaskDispatcher(9);
    public static final TaskDispatcher DISPATCHER_10 = new TaskDispatcher(10);
    public static final TaskDispatcher DISPATCHER_11 = new TaskDispatcher(11);
    public static final TaskDispatcher DISPATCHER_12 = new TaskDispatcher(12);
    public static final TaskDispatcher DISPATCHER_14 = new TaskDispatcher(14);
    /** The comment list's status observer (kind 4). */
    public static final TaskDispatcher INSTANCE = DISPATCHER_4;
    public final int kind;

    /**
     * Never returns: the incoming Throwable is wrapped as the cause of a SynchronizationException,
     * which is thrown. A non-Throwable input fails the cast first.
     */
    @Override
    public Object apply(Object input) {
        Throwable error = (Throwable) input;
        Encoding encoding = EventStore.ENCODING;
        throw new SynchronizationException("Timed out while trying to open db.", error);
    }

    @Override
    public String extract(Object contextObj) {
        Context context = (Context) contextObj;
        // Spaces and slashes become underscores, so "a b/c" gives "a_b_c", and a null installer
        // yields an empty string.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // FirebaseCommonRegistrar.safeValue is private in firebase-common: its body, inline.
        return installer != null ? installer.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public Object query(AppDB db) {
        switch (kind) {
            case 0:
                {
                    // Kind 0: the text the DAO returns for 311 is parsed as the id to start after.
                    // With nothing stored the id is 0, and text that isn't a whole number throws
                    // NumberFormatException. For example, "42" returns the notifications newer
                    // than 42.
                    int lastId = Integer.parseInt(ObjectUtils.firstNonNull(db.getTrickTextDao().get(311), "0"));
                    return db.getInfoNotifDao().getNewerThan(lastId);
                }
            case 5:
                // The newest stored support message's id (null when none), which a support
                // message is sent with.
                return db.getSupportMessageDao().getLatestId();
            default:
                // Every other kind returns all notifications.
                return db.getInfoNotifDao().getAll();
        }
    }

    /**
     * Runs a refresh step on the given object, whose expected type depends on kind; an input of
     * the wrong type fails the cast.
     */
    public void runAction(Object input) {
        switch (kind) {
            case 2:
                {
                    FlaggedLiveData<TrickDetails> request = ((TrickEditState) input).detailsRequest.getValue();
                    // getValue() may give null, and in that case nothing is refreshed.
                    if (request != null) {
                        request.refresh();
                    }
                    return;
                }
            case 3:
                {
                    NotificationsSource source = (NotificationsSource) input;
                    // Starts the paged load with a new kind-29 MultiCallback, whose createCall
                    // builds the notification request for this same source.
                    source.pagedConfig.startCall(new MultiCallback(source));
                    return;
                }
            case 6:
                ((TrickViewState) input).trickRequest.reload();
                return;
            case 9:
                ((FlaggedLiveData) input).refresh();
                return;
            case 10:
                ((TrickLoader) input).tricksCache.clear();
                return;
            // Kinds not listed above are given a WallpaperRepository (kind 12, WallpaperViewModel).
            default:
                ((WallpaperRepository) input).wallpapers.reload();
                return;
        }
    }

    @Override
    public retrofit2.Call createCall(MainApi service) {
        // Ignores kind, so every instance builds the same request with the fixed action string.
        return service.listFriends("rewrd_ad");
    }

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public MenuItemSpec getLoadState() {
        // Ignores kind and returns what forHome gives, for every instance.
        return MenuItemSpec.forHome();
    }

    @Override
    public void onChanged(Object input) {
        switch (kind) {
            case 4:
                {
                    Void result = (Void) input;
                    int counter = CommentListFragment.counter;
                    return;
                }
            case 8:
                {
                    ApiResource resource = (ApiResource) input;
                    return;
                }
            default:
                {
                    PositionedValue.Position position = (PositionedValue.Position) input;
                    int counter = AccountFragment.counter;
                    return;
                }
        }
    }
}
