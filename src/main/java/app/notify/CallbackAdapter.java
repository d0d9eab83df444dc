/*
 * Packs one id and a kind code into a single object that can serve as several unrelated callback
 * and call-factory interfaces. Only the boolean onResult reads kind, using it to pick the item
 * type and the fragment to open. The other overrides use only the id: they build a Retrofit call,
 * queue an IndexedAction after a rejected API response, or pass loaded list items on.
 * NotificationRouter creates instances with kinds 0 to 5 as result callbacks for DbRunner and
 * QueryLauncher.
 */
package app.notify;

import android.os.Bundle;

import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.object.Trick;

import api.MainApi;
import app.billing.model.BaseResponse;
import app.data.DbRunner;
import app.dispatch.IndexedAction;
import app.gameinfo.GameInfoFragment;
import app.geometry.IntCell;
import app.geometry.IntSize;
import app.paging.PagedListSource;
import app.dispatch2.SelectorCallbacks;
import app.ringtones.RingtoneListFragment;
import app.trick.TrickDetailFragment;
import app.sylevan.UserTricksFragment;
import liveevent.EventBus;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;
import net.ellazo.RetryingRequest;

import java.util.List;

public final class CallbackAdapter implements DbRunner.ResultCallback, RetryingRequest.CallFactory, RetryingRequest.ResultCallback, ApiLiveData.ServiceCallFactory, PagedListSource.ListCallback {
    /**
     * kind is read only by onResult(boolean, Object), while id is read by every override and may
     * be null except where kind 3 unboxes it.
     */
    public final int kind;
    public final Integer id;

    @Override
    public void onResult(ApiResource resource) {
        Integer localRes = id;
        // A result that is neither failed nor successful is ignored. A success whose BaseResponse
        // has a non-default result code counts as a failure, and either case queues
        // IndexedAction(id, 9); on success data must be a BaseResponse or the cast throws.
        if (resource.isFailed() || (resource.isSuccess() && !((BaseResponse) resource.data).isResultCodeDefault())) {
            DbRunner.executeAsync(new IndexedAction(localRes, 9));
        }
    }

    @Override
    public void onResult(boolean hasValue, Object item) {
        // Nothing opens when hasValue is false or the item is null. Kinds 0 and 1 expect an
        // IntCell, 2 an IntSize, and 3, 4 and any other kind an Integer; a mismatched item throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Integer booleanId = this.id;
                IntCell cell = (IntCell) item;
                if (hasValue && cell != null) {
                    // The cell's row becomes the Trick id and its column is passed beside it.
                    EventBus.openFragment(false, false, true, TrickDetailFragment.newInstanceWithNotif(new Trick(cell.row), cell.column, booleanId));
                    return;
                }
                return;
            case 1:
                Integer integer = this.id;
                IntCell intCell1 = (IntCell) item;
                if (hasValue && intCell1 != null) {
                    EventBus.openFragment(false, false, true, TrickDetailFragment.newInstanceWithNotif(new Trick(intCell1.row), intCell1.column, integer));
                    return;
                }
                return;
            case 2:
                Integer id = this.id;
                IntSize intSize = (IntSize) item;
                if (hasValue && intSize != null) {
                    EventBus.openFragment(false, false, true, GameInfoFragment.newInstance(intSize.width, intSize.height, id));
                    return;
                }
                return;
            case 3:
                Integer mapRef = this.id;
                Integer integer30 = (Integer) item;
                if (hasValue && integer30 != null) {
                    int vip = integer30;
                    // Unboxing here needs a non-null id; only the item was null-checked above.
                    int notifId = mapRef;
                    int NO_POSITION = RingtoneListFragment.NO_POSITION;
                    Bundle args = new Bundle();
                    args.putInt("arg_key_2", vip);
                    args.putInt("notif_id", notifId);
                    RingtoneListFragment fragment = new RingtoneListFragment();
                    fragment.setArguments(args);

                    EventBus.openFragment(false, false, true, fragment);
                    return;
                }
                return;
            case 4:
                Integer integer2 = this.id;
                Integer trickId = (Integer) item;
                if (hasValue && trickId != null) {
                    EventBus.openFragment(false, false, true, TrickDetailFragment.newInstanceWithNotif(new Trick(trickId), null, integer2));
                    return;
                }
                return;
            default:
                Integer integer3 = this.id;
                Integer challengeId = (Integer) item;
                if (hasValue && challengeId != null) {
                    // Covers kind 5 and any unknown kind: the item goes first and the second
                    // argument is null, whereas kind 2 fills both from an IntSize.
                    EventBus.openFragment(false, false, true, GameInfoFragment.newInstance(challengeId, null, integer3));
                }
        }
    }

    @Override
    public retrofit2.Call toCall(Object input) {
        MainApi api = (MainApi) input;
        Integer localId = this.id;
        return api.markNotificationRead("sn_notif", localId);
    }

    @Override
    public retrofit2.Call createCall(MainApi mainApi) {
        return mainApi.getTrickRating("nwtrr", this.id);
    }

    @Override
    public void onItems(List items) {
        Integer integer = this.id;
        int initialPage = UserTricksFragment.INITIAL_PAGE3;
        // The loaded items and this id go to ActionDispatcher after the stored username (entry 113) is read.
        DbRunner.queryAsync(SelectorCallbacks.SELECTOR_0, new ActionDispatcher(items, integer));
    }

    /**
     * Every branch stores challengeId unchanged, so id never depends on type.
     */
    public CallbackAdapter(Integer challengeId, int type) {
        this.kind = type;
        switch (kind) {
            case 1:
                this.id = challengeId;
                return;
            case 2:
                this.id = challengeId;
                return;
            case 3:
                this.id = challengeId;
                return;
            case 4:
                this.id = challengeId;
                return;
            case 5:
                this.id = challengeId;
                return;
            case 6:
                this.id = challengeId;
                return;
            case 7:
                this.id = challengeId;
                return;
            case 8:
                this.id = challengeId;
                return;
            case 9:
                this.id = challengeId;
                return;
            case 10:
                this.id = challengeId;
                return;
            default:
                this.id = challengeId;
                return;
        }
    }
}
