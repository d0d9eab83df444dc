/*
 * Gathers several small callbacks into one class: a LiveData observer, a database query and
 * action, an HTTP log sink, a load-state provider and a version extractor. A fixed selector picks
 * the branch each switched method runs. The public constants are shared instances, one per
 * selector, so callers can pass a constant instead of creating an object for each use. Only query
 * and dispatchCallback switch on the selector; the other methods behave the same for every
 * instance. dispatchCallback casts its argument to the type its case expects, so each selector
 * must be paired with the matching object.
 */
package app.dispatch2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.zenlavio.console.activity.intro.IntroActivityPage;
import com.zenlavio.console.activity.main.MainDispatcher;
import com.zenlavio.console.db.AppDB;
import com.google.gson.Gson;

import app.main.listeners.TrickEditState;
import app.data.DbRunner;
import app.paging.PagedListSource;
import app.settings.ThemeSaver;
import app.game.GameInfoRepository;
import app.game.GameInfoViewModel;
import app.state2.FlaggedLiveData;
import app.ringtones.RingtoneLoader;
import androidx.paging.PagedList;
import app.state.MenuItemSpec;
import app.network.NetworkConfig;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class SelectorCallbacks implements Observer, DbRunner.DbQuery, DbRunner.DbAction, HttpLoggingInterceptor.Logger, PagedListSource.LoadStateProvider, LibraryVersionComponent.VersionExtractor {

    public static final SelectorCallbacks SELECTOR_0 = new SelectorCallbacks(0);

    public static final SelectorCallbacks SELECTOR_2 = new SelectorCallbacks(2);

    public static final SelectorCallbacks SELECTOR_3 = new SelectorCallbacks(3);

    public static final SelectorCallbacks SELECTOR_4 = new SelectorCallbacks(4);

    public static final SelectorCallbacks SELECTOR_5 = new SelectorCallbacks(5);

    public static final SelectorCallbacks SELECTOR_7 = new SelectorCallbacks(7);

    public static final SelectorCallbacks SELECTOR_8 = new SelectorCallbacks(8);

    public static final SelectorCallbacks SELECTOR_9 = new SelectorCallbacks(9);

    public static final SelectorCallbacks SELECTOR_10 = new SelectorCallbacks(10);

    public static final SelectorCallbacks SELECTOR_11 = new SelectorCallbacks(11);

    public static final SelectorCallbacks SELECTOR_12 = new SelectorCallbacks(12);

    public static final SelectorCallbacks SELECTOR_13 = new SelectorCallbacks(13);

    public static final SelectorCallbacks SELECTOR_14 = new SelectorCallbacks(14);

    public static final SelectorCallbacks SELECTOR_15 = new SelectorCallbacks(15);

    public static final SelectorCallbacks SELECTOR_16 = new SelectorCallbacks(16);

    /**
     * Set once by the constructor. query treats 1 specially and dispatchCallback treats 6 through
     * 14 specially; any other value goes to the default branch of each switch.
     */
    public final int selector;

    @Override
    public String extract(Object obj) {
        // The argument must be a Context. The result is the target SDK level as decimal text, so
        // 33 becomes "33", or the empty string when no application info is available.
        ApplicationInfo info = ((Context) obj).getApplicationInfo();
        if (info != null) {
            return String.valueOf(info.targetSdkVersion);
        }
        return "";
    }

    @Override
    public Object query(AppDB db) {
        // None of the constants above holds selector 1, so each of them reaches the default
        // branch.
        switch (selector) {
            case 1:
                return db.getInfoNotificationDao().getAll();
            default:
                return db.getHistoryDao().get(113);
        }
    }

    @Override
    public void apply2(AppDB db) {
        db.getFensaNexOptionDao().deleteAll();
    }

    public void dispatchCallback(Object o) {
        switch (selector) {
            case 6:
                GameInfoViewModel viewModel = (GameInfoViewModel) o;
                // Nothing starts while the view model's repository LiveData holds no value.
                GameInfoRepository repository = viewModel.repository.getValue();
                if (repository != null) {
                    repository.userTokenSource.startIfIdle(new MainDispatcher(repository, 1));
                    return;
                }
                return;
            case 7:
                FlaggedLiveData cache = ((FlaggedLiveData) o);
                cache.setActive();
                return;
            case 8:
                TrickEditState trickEditState = ((TrickEditState) o);

                FlaggedLiveData<String> data = trickEditState.titleError.getValue();

                // Case 8 reuses SELECTOR_7's branch, so the title error LiveData is marked active
                // exactly as case 7 does; nothing happens while titleError holds no value.
                SelectorCallbacks selector = SelectorCallbacks.SELECTOR_7;
                if (data != null) {
                    selector.dispatchCallback(data);
                    return;
                }
                return;
            case 9:
                RingtoneLoader loader = (RingtoneLoader) o;
                loader.cache.cancelPendingRequests();
                return;
            case 10:
                ThemeSaver saver = ((ThemeSaver) o);
                saver.themeSource.cancelCall();
                return;
            case 11:
                FlaggedLiveData liveData = (FlaggedLiveData) o;
                liveData.setInactive();
                return;
            case 12:
                FlaggedLiveData source = ((FlaggedLiveData) o);
                source.setActive();
                return;
            case 13:
                FlaggedLiveData source2 = ((FlaggedLiveData) o);
                source2.setValue(null);
                return;
            case 14:
                ((PagedList) o).getDataSource().invalidate();
                return;
            default:
                // Selector 13 and every unlisted selector, such as 0 or 15, clear the value to
                // null in the same way.
                FlaggedLiveData liveData2 = ((FlaggedLiveData) o);
                liveData2.setValue(null);
                return;
        }
    }

    @Override
    public MenuItemSpec getLoadState() {
        // Returns the same home spec for every selector.
        return MenuItemSpec.forHome();
    }

    @Override
    public void onChanged(Object obj) {
        Void result = (Void) obj;
        int page = IntroActivityPage.INITIAL_PAGE;
    }

    @Override
    public void log(String str) {
        Gson gson = NetworkConfig.gson;
        // Each OkHttp log line goes to Logcat at debug level under one fixed tag.
        Log.d("OkHttp/External", str);
    }

    public SelectorCallbacks(int i) {
        this.selector = i;
    }

}
