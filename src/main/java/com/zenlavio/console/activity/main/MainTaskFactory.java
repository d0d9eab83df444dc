/*
 * Groups small callbacks behind one class whose kind picks the branch wherever a method has one:
 * protobuf serialization or a wrapped lock timeout in apply, a settings request or value clearing
 * in onResult, plus fixed API calls for ranking categories and user tricks, a history query, JSON
 * parsing and ad-click logging. Instances carry only their kind and are shared as static
 * constants, so they hold no per-call state. MainEventHandler uses DEFAULT as its deep link host.
 */
package com.zenlavio.console.activity.main;

import android.util.JsonReader;

import androidx.lifecycle.Observer;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.zenlavio.console.db.AppDB;
import com.google.protobuf.MessageLite;

import api.MainApi;
import app.data.DbRunner;
import app.deeplink.DeepLinkHandler;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.state2.FlaggedLiveData;
import fragments.BaseFragment;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import reportjson.ReportJson;
import fensanex.FensaNexState;
import app.state.MenuItemSpec;
import app.billing.model.GameWrapper;
import retrofit2.Call;
import app.paging.PagedListSource;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import session.StateStore;
import app.events.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import app.main.TrickFragment;
import app.sylevan.CallbackHelper;
import app.sylevan.SyleVanParams;
import app.sylevan.UserTricksFragment;

import java.io.IOException;
import java.util.logging.Logger;

public final class MainTaskFactory implements DeepLinkHandler.DeepLinkHost, DbRunner.DbQuery,
        PagedListSource.LoadStateProvider, PagedListSource.RequestFactory, Observer,
        SyleVanParams.AdapterConfig.AdapterCallbacks, EventStore.Function, ReportJson.ObjectParser, Transformer,
        AppLovinAdClickListener {
    /**
     * One shared instance per kind; methods without a kind switch behave the same on every
     * instance.
     */
    public static final MainTaskFactory DEFAULT = new MainTaskFactory(0);
    public static final MainTaskFactory KIND_TWO = new MainTaskFactory(2);
    public static final MainTaskFactory KIND_THREE = new MainTaskFactory(3);
    public static final MainTaskFactory KIND_FOUR = new MainTaskFactory(4);
    public static final MainTaskFactory KIND_FIVE = new MainTaskFactory(5);
    public static final MainTaskFactory KIND_SIX = new MainTaskFactory(6);
    public static final MainTaskFactory KIND_SEVEN = new MainTaskFactory(7);
    public static final MainTaskFactory KIND_EIGHT = new MainTaskFactory(8);
    public static final MainTaskFactory KIND_NINE = new MainTaskFactory(9);
    public static final MainTaskFactory KIND_ELEVEN = new MainTaskFactory(11);
    public static final MainTaskFactory KIND_TWELVE = new MainTaskFactory(12);
    public final int kind;

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        // A click is only logged; the ad object is not read.
        ir.tapsell.plus.Logger.log(true, 3, ir.tapsell.plus.Logger.tag("AppLovinInterstitial"), "onInterstitialClicked", null);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Kind 9 never returns: the incoming cause is always rethrown wrapped in a
            // SynchronizationException.
            case 9:
                {
                    Throwable cause = (Throwable) obj;
                    Encoding format = EventStore.ENCODING;
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
                }
            default:
                {
                    // public MessageLite.toByteArray() sizes the array, writes it and checks it is full
                    return ((MessageLite) obj).toByteArray();
                }
        }
    }

    @Override
    public Object query(AppDB appDB) {
        // Returns the history DAO's entry for key 116, whatever the kind.
        return appDB.getHistoryDao().get(116);
    }

    public void onResult(Object obj) {
        switch (this.kind) {
            case 5:
                {
                    ApiLiveData apiLiveData = ((FensaNexState) obj).userRequest;
                    // The request is skipped only when cancelOnFinish is set and a load is already
                    // running, so cancelOnFinish true with loading true does nothing, while
                    // loading false sends a new call.
                    if (!apiLiveData.cancelOnFinish || !apiLiveData.loading.get()) {
                        MainApi mainApi;
                        try {
                            // The service is built with credentials from the request params; a
                            // NullContextException or NativeNotInitException is reported, and the
                            // method returns with no call queued.
                            mainApi = ApiServiceFactory.createService(MainApi.class,
                                    ApiUtils.getCredentials(apiLiveData.requestParams));
                        } catch (NullContextException e) {
                            ir.tapsell.plus.AppHelpers.report(e);
                            return;
                        } catch (NativeNotInitException e) {
                            ir.tapsell.plus.AppHelpers.report(e);
                            return;
                        }
                        apiLiveData.call = mainApi.getSettingsList("tr_jdg_main", StateStore.current());
                        apiLiveData.enqueueCall();
                    }
                    return;
                }
            // Every other kind expects a FlaggedLiveData and clears its value.
            default:
                ((FlaggedLiveData) obj).clearValue();
                return;
        }
    }

    @Override
    public Call createCall(MainApi mainApi, Integer num, Integer num2) {
        // Requests ranking categories for the current state under top_games_cat, passing num and a
        // fixed count of 40.
        return mainApi.listRankingCats(StateStore.current(), "top_games_cat", num, 40);
    }

    @Override
    public Call loadTricks(MainApi mainApi, String str, Integer num) {
        int initialPage = UserTricksFragment.INITIAL_PAGE;
        // Searches the self_tricks list in usd for the current state, passing num and a fixed
        // count of 50.
        return mainApi.searchTricks(StateStore.current(), "usd", "self_tricks", num, 50);
    }

    public MainTaskFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public MenuItemSpec getLoadState() {
        // Both branches return MenuItemSpec.forHome(), so every kind yields the same spec.
        switch (this.kind) {
            case 2:
                return MenuItemSpec.forHome();
            default:
                return MenuItemSpec.forHome();
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) {
        // Delegates to JsonParser.read, which reads from the reader passed in.
        return JsonParser.read(jsonReader);
    }

    /**
     * Both adapter callbacks forward to CallbackHelper with this instance as the first argument.
     */
    @Override
    public void onRefresh() {
        CallbackHelper.handleRefresh(this);
    }

    @Override
    public void onGameChosen(BaseFragment baseFragment, GameWrapper gameWrapper) {
        CallbackHelper.handleGameChosen(this, baseFragment, gameWrapper);
    }

    @Override
    public void onChanged(Object obj) {
        Void unused = (Void) obj;
        int defaultId = TrickFragment.DEFAULT_ID;
    }
}
