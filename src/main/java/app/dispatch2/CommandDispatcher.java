/*
 * Bundles several callbacks into one class, with each shared constant holding an int type that the
 * methods branch on or ignore. The branches cover database reads, a cursor read, network calls and
 * view-model actions. run cancels calls and resets live data, and query reads and transforms DAO
 * data. The adapter callbacks hand the instance itself to CallbackHelper.
 */
package app.dispatch2;

import android.database.Cursor;
import android.util.JsonReader;

import api.MainApi;
import app.billing.model.ConfigResponse;
import app.billing.model.GameWrapper;
import app.data.DbRunner;
import app.events.EventStore;
import app.filter.GamesViewModel;
import app.notification.NotificationItemBuilder;
import app.paging.PagedListSource;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;
import app.sylevan.CallbackHelper;
import app.sylevan.SelfTricksFragment;
import app.sylevan.SyleVanParams;
import retrofit2.Call;
import fragments.BaseFragment;
import reportjson.ReportJson;
import net.ellazo.ApiLiveData;
import session.StateStore;
import com.google.android.datatransport.Encoding;
import fensanex.FensaNexState;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ObjectUtils;

import java.util.List;
import java.util.stream.Collectors;

public final class CommandDispatcher implements DbRunner.DbQuery, PagedListSource.LoadStateProvider, ApiLiveData.ServiceCallFactory, SyleVanParams.AdapterConfig.AdapterCallbacks, EventStore.Function, ReportJson.ObjectParser {

    public static final CommandDispatcher CANCEL_CALL = new CommandDispatcher(0);
    public static final CommandDispatcher LOAD_NOTIFICATIONS = new CommandDispatcher(1);
    public static final CommandDispatcher COMPARE_COUNTS = new CommandDispatcher(2);
    public static final CommandDispatcher LOAD_STATE = new CommandDispatcher(3);
    public static final CommandDispatcher INVALIDATE_PAGER = new CommandDispatcher(4);
    public static final CommandDispatcher VALUE_5 = new CommandDispatcher(5);
    public static final CommandDispatcher VALUE_6 = new CommandDispatcher(6);
    public static final CommandDispatcher CANCEL_JUDGMENT = new CommandDispatcher(9);
    public static final CommandDispatcher VALUE_10 = new CommandDispatcher(10);
    public static final CommandDispatcher LOAD_TRICKS = new CommandDispatcher(12);
    /**
     * These are aliases for the type 3 and type 9 objects, not new instances.
     */
    public static final CommandDispatcher DEFAULT = LOAD_STATE;
    public static final CommandDispatcher CLEANUP = CANCEL_JUDGMENT;

    @Override
    public Object apply(Object o) {
        // Reads the first column of the next row as a Long, or 0 when there is no row. The cursor
        // moves one row and is not closed here.
        Cursor cursor = (Cursor) o;
        Encoding encoding = EventStore.ENCODING;
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
    }

    @Override
    public Object query(AppDB db) {
        switch (type) {
            case 1:
                // Each option becomes a notification item, keeping the DAO's order.
                return (List) db.getFensaNexOptionDao().getAllNow().stream().map(NotificationItemBuilder::build).collect(Collectors.toList());
            case 2: {
                // Returns a Boolean that is true when the unseen total is at most the number
                // stored as trick text 311. A null on either side counts as 0. For example, 5
                // unseen against 3 gives false, and null against null gives 0 <= 0, which is true.
                Integer notifCount = db.getFensaNexOptionDao().getUnseenTotal();
                Integer fallback = 0;
                return ObjectUtils.firstNonNull(notifCount, fallback).intValue()
                        <= ObjectUtils.firstNonNull(androidx.savedstate.AccountSync.toIntOrNull(db.getTrickTextDao().get(311)), fallback).intValue();
            }
            default:
                return db.getDataInfoNotifDao().getAll();
        }
    }

    public void run(Object o) {
        // Types without a case here, including 3, 5, 6, 10 and 12, clear a FlaggedLiveData by
        // setting it to null.
        switch (this.type) {
            case 0: {
                ApiLiveData<ConfigResponse> loginTrigger = ((TokenLoginHolder) o).loginTrigger;
                // With no trigger there is nothing to cancel.
                if (loginTrigger != null) {
                    loginTrigger.cancelCall();
                }
                return;
            }
            case 4:
                ((GamesViewModel) o).pager.releasePagedList();
                return;
            case 7:
                ((FlaggedLiveData) o).setActive();
                return;
            case 9:
                ((FensaNexState) o).userRequest.cancelCall();
                return;
            default:
                ((FlaggedLiveData) o).setValue(null);
                return;
        }
    }

    @Override
    public Call createCall(MainApi api) {
        // Only type 8 fetches the judgment help pack; every other type lists the tricks.
        switch (type) {
            case 8:
                return api.getJudgmentHelpPack("tr_jdg_hlp_pck");
            default:
                return api.listTricksByTdat("usd", "self_detail");
        }
    }

    @Override
    public Call loadTricks(MainApi api, String searchType, Integer catId) {
        int initialPage = SelfTricksFragment.INITIAL_PAGE2;
        return api.searchTricks(StateStore.getUserId(), "usd", "bought_tricks", catId, 50);
    }

    @Override
    public Object parse(JsonReader reader) {
        return MessageCodec.parse(reader);
    }

    @Override
    public MenuItemSpec getLoadState() {
        // Every type yields the pending spec.
        switch (type) {
            case 3:
                return MenuItemSpec.forPending();
            default:
                return MenuItemSpec.forPending();
        }
    }

    public final int type;

    public CommandDispatcher(int k) {
        this.type = k;
    }

    @Override
    public void onRefresh() {
        // The helper receives the dispatcher itself, type included, along with the event.
        CallbackHelper.handleRefresh(this);
    }

    @Override
    public void onGameChosen(BaseFragment baseFragment, GameWrapper gameWrapper) {
        CallbackHelper.handleGameChosen(this, baseFragment, gameWrapper);
    }
}
