/*
 * Every instance of this class is one home screen action, told apart by an int type code, and the
 * static fields are the fixed instances with codes 0 through 14. dispatch and query both switch on
 * that code. dispatch casts its argument to the class each branch expects and then cancels a call,
 * sets a flag, starts a database query, enqueues an API call or invalidates a paged list. query
 * picks between two notification LiveData queries. The remaining methods are the same for every
 * instance: a home menu spec, a titles API call, an analytics log of a String result, an observer
 * that ignores its value, and an equality comparison.
 */
package gamelist.adapter;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.MainCallbackDispatcher;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ObjectUtils;

import api.MainApi;
import com.zenlavio.console.activity.main.BundleFactory;
import callback.Callback;
import app.data.dao.NotificationDao;
import app.data.DbRunner;
import app.dispatch.MultiCallback;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.gameinfo.GameInfoState;
import retrofit2.Call;
import ir.tapsell.plus.AppHelpers;
import androidx.paging.PagedList;
import app.state2.FlaggedLiveData;
import app.main.MainViewModel;
import app.state.MenuItemSpec;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import app.paging.PagedListSource;
import session.StateStore;
import app.main.listeners.TrickEditState;
import check.ContextChecker;

public final class HomeActionDispatcher implements ListDiffCallback.ContentComparator, DbRunner.DbQuery,
        PagedListSource.RequestFactory, Callback, PagedListSource.LoadStateProvider, Observer {
    public static final HomeActionDispatcher fetchFavorites;
    public static final HomeActionDispatcher loadFavorites;
    public static final HomeActionDispatcher loadFeatured;
    public static final HomeActionDispatcher loadHidden;
    public static final HomeActionDispatcher loadNew;
    public static final HomeActionDispatcher loadOther;
    public static final HomeActionDispatcher loadPlayed;
    public static final HomeActionDispatcher loadPopular;
    public static final HomeActionDispatcher loadRandom;
    public static final HomeActionDispatcher loadRecent;
    public static final HomeActionDispatcher loadSaved;
    public static final HomeActionDispatcher loadTop;
    public static final HomeActionDispatcher loadTrending;
    public static final HomeActionDispatcher sameItem;
    public static final HomeActionDispatcher trickObserver;

    /**
     * Read by dispatch and query to choose a branch. It is never changed after construction.
     */
    public final int type;

    static {
        // Each code 0 through 14 is used by exactly one instance. sameItem (code 1) is the only
        // instance that takes the counting branch of query.
        loadRecent = new HomeActionDispatcher(0);
        sameItem = new HomeActionDispatcher(1);
        trickObserver = new HomeActionDispatcher(2);
        loadTrending = new HomeActionDispatcher(3);
        loadFavorites = new HomeActionDispatcher(4);
        loadFeatured = new HomeActionDispatcher(5);
        loadPopular = new HomeActionDispatcher(6);
        loadNew = new HomeActionDispatcher(7);
        loadTop = new HomeActionDispatcher(8);
        loadRandom = new HomeActionDispatcher(9);
        loadPlayed = new HomeActionDispatcher(10);
        loadSaved = new HomeActionDispatcher(11);
        loadHidden = new HomeActionDispatcher(12);
        loadOther = new HomeActionDispatcher(13);
        fetchFavorites = new HomeActionDispatcher(14);
    }

    public HomeActionDispatcher(int type) {
        this.type = type;
    }

    @Override
    public MenuItemSpec getLoadState() {
        // Returns the home spec whatever the type.
        return MenuItemSpec.forHome();
    }

    /**
     * obj is cast according to type. Types 0, 1, 2, 3, 5, 8, 9, 10, 12 and 14 have no case and fall
     * to the default, which calls setInactive on a FlaggedLiveData.
     */
    public void dispatch(Object obj) {
        switch (this.type) {
            case 4:
                ((GameInfoState) obj).gameFlow.cancelCall();
                return;
            case 6:
                ((ObservableBoolean) obj).set(true);
                return;
            case 7: {
                TrickEditState trickEditState = (TrickEditState) obj;
                // The query starts only while no trick result is held, so a state that already has
                // a result is left alone.
                if (trickEditState.trickResult.getValue() == null) {
                    MultiCallback multiCallback = new MultiCallback(trickEditState);
                    // The MultiCallback wraps this edit state and is given to an async query
                    // together with instance1 of MainCallbackDispatcher.
                    DbRunner.queryAsync(MainCallbackDispatcher.instance1, multiCallback);
                }
                return;
            }
            case 11: {
                MainViewModel mainViewModel = (MainViewModel) obj;
                try {
                    // isAvailable can throw NullContextException. The outer catch reports it and
                    // skips the request.
                    if (ContextChecker.isAvailable(mainViewModel.rewardDialog)) {
                        ApiLiveData apiLiveData = mainViewModel.adSource;
                        // If cancelOnFinish is false, the request always goes ahead. If it is
                        // true, the request goes ahead only when the source is not loading, so a
                        // second request is not started over a running one.
                        if (!apiLiveData.cancelOnFinish || !apiLiveData.loading.get()) {
                            MainApi mainApi;
                            try {
                                // Credentials come from the source's requestParams. If service
                                // creation fails with either exception, the error is reported and
                                // dispatch returns before any call is built.
                                mainApi = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(apiLiveData.requestParams));
                            } catch (NullContextException e) {
                                AppHelpers.report(e);
                                return;
                            } catch (NativeNotInitException e) {
                                AppHelpers.report(e);
                                return;
                            }
                            // fetchUserRequest builds the call with the fixed arguments "lk" and
                            // "1". The call is stored on the source's call field before
                            // enqueueCall runs.
                            apiLiveData.call = mainViewModel.fetchUserRequest(mainApi, "lk", "1");
                            apiLiveData.enqueueCall();
                        }
                    }
                } catch (NullContextException e) {
                    AppHelpers.report(e);
                }
                return;
            }
            case 13:
                ((PagedList) obj).getDataSource().invalidate();
                return;
            default:
                ((FlaggedLiveData) obj).setInactive();
                return;
        }
    }

    @Override
    public Object query(AppDB appDB) {
        // Type 1 counts the notifications of the DAO's own kinds. Every other type observes the
        // info notification list. sameItem is the type-1 instance.
        switch (this.type) {
            case 1: {
                NotificationDao fensaNexOptionDao = appDB.getFensaNexOptionDao();
                // The DAO's own kinds field is passed as the set of ids to count.
                return fensaNexOptionDao.observeCountByIds(fensaNexOptionDao.kinds);
            }
            default:
                // Returns the observable list from the info notification DAO.
                return appDB.getInfoNotifDao().observeAll();
        }
    }

    @Override
    public Call createCall(MainApi mainApi, Integer num, Integer num2) {
        // Only num is forwarded. num2 is ignored, the next argument is fixed at 60, and the last
        // argument is null. The key comes from StateStore at call time.
        return mainApi.getGameTitles(StateStore.getKey(), "fvgl", num, 60, null);
    }

    @Override
    public void onResult(Object obj) {
        // The result must be a String or the cast throws.
        String str = (String) obj;
        // When analytics is null, the event is dropped without an error.
        if (MainApplication.analytics != null) {
            Bundle bundle = BundleFactory.of("item_name", str);
            // The string is logged under item_name in a "homepage_view" event.
            MainApplication.analytics.logEvent("homepage_view", bundle);
        }
    }

    @Override
    public void onChanged(Object obj) {
        // The observed value is not used.
    }

    @Override
    public boolean areContentsSame(Object obj, Object obj2) {
        // Both objects are passed as given to ObjectUtils.equalsSafe, with no cast and no
        // dependence on type.
        return ObjectUtils.equalsSafe(obj, obj2);
    }
}
