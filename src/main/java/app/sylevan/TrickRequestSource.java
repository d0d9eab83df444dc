/*
 * One key-and-kind object with several roles. As adapter callbacks it lists tricks by key, 50 per
 * page, and hands refresh and game choice to CallbackHelper. As a call factory it picks a request
 * by kind. As an event-store function it runs key as SQL and prunes events. As a deferred handler
 * it starts the session with key.
 */
package app.sylevan;

import android.database.sqlite.SQLiteDatabase;

import com.zenlavio.console.object.Trick;

import app.billing.model.ExtendedPagedResponse;
import app.billing.model.GameWrapper;
import fragments.BaseFragment;
import api.MainApi;
import retrofit2.Call;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import session.StateStore;
import net.ellazo.ApiLiveData;
import session.SessionComponent;
import app.events.EventStore;

public final class TrickRequestSource implements SyleVanParams.AdapterConfig.AdapterCallbacks, ApiLiveData.ServiceCallFactory, EventStore.Function, Deferred.DeferredHandler {

    public final String key;
    public final int kind;

    public TrickRequestSource(String k, int kind) {
        this.kind = kind;
        // Every branch assigns key the same way, so kind matters only in createCall.
        switch (kind) {
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            case 6 :
            case 7 :
                key = k;
                break;
            default:
                key = k;
                break;
        }
    }

    @Override
    public void onRefresh() {
        CallbackHelper.handleRefresh(this);
    }

    @Override
    public void onGameChosen(BaseFragment fragment, GameWrapper config) {
        CallbackHelper.handleGameChosen(this, fragment, config);
    }

    @Override
    public Call<ExtendedPagedResponse<Trick, GameWrapper>> loadTricks(MainApi api, String query, Integer page) {

        return api.listTricks(key, StateStore.getUserId(),  page, 50);
    }

    @Override
    public Call createCall(MainApi api) {
        // Kind 1 submits key as JSON; every other kind, 0 included, requests coupon info with key.
        switch (kind) {
            case 1: return api.submitJson("smpl_raw_req", key);
        }
        return api.getCouponInfo("verif_vip_cupn", key);
    }

    @Override
    public Object apply(Object t) {
        SQLiteDatabase database = (SQLiteDatabase) t;
        database.compileStatement(key).execute();
        // After the key statement runs, event rows with 16 or more attempts are deleted; the
        // function then returns null.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16")
                .execute();

        return null;
    }

    @Override
    public void handle(Provider value) {
        SessionComponent db = (SessionComponent) value.get();
        db.start(key);
    }
}
