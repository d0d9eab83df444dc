/*
 * Shares one handler class across several callback roles, picked by kind for onAction and query.
 * The other methods ignore kind. onAction resets, clears or activates state objects, and kind 10
 * forwards to KIND_9. onResult opens a trick detail screen and queues an IndexedAction for the
 * same id. extract reports the app's minimum SDK version as text.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import api.MainApi;

import account.screen.AuthState;

import retrofit2.Call;

import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.object.Trick;

import app.data.dao.NotificationDao;

import app.data.DbRunner;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import liveevent.EventBus;

import app.faq.FaqFragment;

import app.favorites.FavoritesViewModel;

import app.game.GameInfoRepository;
import app.game.GameInfoViewModel;

import app.main.MainViewModel;

import app.state2.FlaggedLiveData;

import net.ellazo.ApiLiveData;

import session.StateStore;

import app.trick.TrickDetailFragment;

import app.main.listeners.TrickEditState;

public final class MultiActionHandler implements DbRunner.DbQuery, DbRunner.QueryTask.QueryListener, DbRunner.ResultCallback, Observer, ApiLiveData.ServiceCallFactory, LibraryVersionComponent.VersionExtractor {
    /**
     * Read only by onAction and query.
     */
    public final int kind;

    /**
     * Because kind is the only state, these shared instances can be reused anywhere without
     * copying.
     */
    public static final MultiActionHandler KIND_1 = new MultiActionHandler(1);
    public static final MultiActionHandler KIND_2 = new MultiActionHandler(2);
    public static final MultiActionHandler KIND_3 = new MultiActionHandler(3);
    public static final MultiActionHandler KIND_4 = new MultiActionHandler(4);
    public static final MultiActionHandler KIND_5 = new MultiActionHandler(5);
    public static final MultiActionHandler KIND_6 = new MultiActionHandler(6);
    public static final MultiActionHandler KIND_8 = new MultiActionHandler(8);
    public static final MultiActionHandler KIND_9 = new MultiActionHandler(9);
    public static final MultiActionHandler KIND_10 = new MultiActionHandler(10);
    public static final MultiActionHandler KIND_11 = new MultiActionHandler(11);
    public static final MultiActionHandler KIND_12 = new MultiActionHandler(12);
    public static final MultiActionHandler KIND_13 = new MultiActionHandler(13);
    public static final MultiActionHandler KIND_14 = new MultiActionHandler(14);
    public static final MultiActionHandler KIND_15 = new MultiActionHandler(15);

    /**
     * The object's type depends on kind, and a mismatch throws a ClassCastException.
     */
    public void onAction(Object object) {
        switch (kind) {
            case 4: {
                AuthState authState = (AuthState) object;
                // All five flows are reset together, so no flow keeps stale state after the others
                // restart.
                authState.verifyFlow.reset();
                authState.loginFlow.reset();
                authState.tempCodeFlow.reset();
                authState.signUpFlow.reset();
                authState.resetFlow.reset();
                return;
            }

            case 6: {
                FavoritesViewModel viewModel = (FavoritesViewModel) object;
                viewModel.favoritesLoader.clear();
                viewModel.searchLoader.clear();
                return;
            }

            case 7: {
                GameInfoViewModel gameInfoViewModel = (GameInfoViewModel) object;
                // If the repository is not loaded yet, nothing is dispatched.
                GameInfoRepository gameInfoRepository = gameInfoViewModel.repository.getValue();
                MainTaskRouter mainTaskRouter = MainTaskRouter.VARIANT_5;
                if (gameInfoRepository == null) {
                    return;
                }
                mainTaskRouter.dispatch(gameInfoRepository);
                return;
            }

            case 9: {
                FlaggedLiveData<String> tes = (FlaggedLiveData<String>) object;
                tes.setActive();
                return;
            }

            case 10: {
                TrickEditState tes = (TrickEditState) object;
                FlaggedLiveData<String> fd = tes.bodyError.getValue();
                if(fd == null) {
                    return;
                }
                // Routes the error value through KIND_9, which activates it. A missing value is
                // skipped first, avoiding a null receiver.
                KIND_9.onAction(fd);
                return;
            }

            case 11: {
                FlaggedLiveData<String> fd = (FlaggedLiveData<String>) object;
                fd.setActive();
                return;
            }

            case 12: {
                FlaggedLiveData<String> fd = (FlaggedLiveData<String>) object;
                // Unlike the neighbouring kinds, this one empties the value instead of activating
                // it.
                fd.clearValue();
                return;
            }

            case 13: {
                MainViewModel mainViewModel = (MainViewModel) object;
                mainViewModel.refresh(true);
                return;
            }

            default: {
                // Any kind not listed above, including kinds that serve only query, activates the
                // value like kinds 9 and 11.
                FlaggedLiveData<String> fd = (FlaggedLiveData<String>) object;
                fd.setActive();
                return;
            }
        }
    }

    @Override
    public String extract(Object object) {
        // The object must be a Context. The result is the minimum SDK version as a string, or an
        // empty string when it cannot be read.
        ApplicationInfo applicationInfo = ((Context)object).getApplicationInfo();
        if (applicationInfo == null) {
            return "";
        }
        // minSdkVersion is only available on API 24 and above
        if (Build.VERSION.SDK_INT < 24) {
            return "";
        }
        return String.valueOf((applicationInfo).minSdkVersion);
    }

    @Override
    public Object query(AppDB db) {
        // Kind 0 counts notifications for dao.kinds. Kind 1 (SupportObserver) gives the newest
        // stored support message's id, which ActionDispatcher.SHOW_PROGRESS keeps as the last one
        // read (setting 311). Every other kind observes all info notifications.
        switch (kind) {
            case 0: {
                NotificationDao dao = db.getFensaNexOptionDao();
                return dao.observeCountByIds(dao.kinds);
            }
            case 1:
                return db.getSupportMessageDao().getLatestId();

            default:
                return db.getFensaNexOptionDao().observeAll();
        }
    }

    @Override
    public Call createCall(MainApi mainApi) {
        return mainApi.listNotices("hom_stu", StateStore.getToken());
    }

    @Override
    public void onResult(boolean z, Object object) {
        Integer integer = (Integer) object;
        if (z && integer != null) {
            Trick trick = new Trick(integer.intValue());
            int pos = TrickDetailFragment.DEFAULT_TAB;
            Bundle bundle = new Bundle();
            bundle.putParcelable("arg_key", trick);
            bundle.putInt("navigate_to_page", 9741);
            Fragment trickDetailFragment = new TrickDetailFragment();
            trickDetailFragment.setArguments(bundle);
            int id = integer;
            IndexedAction indexedAction = new IndexedAction(id,5);
            EventBus.openFragment(false, false, true, trickDetailFragment);
            DbRunner.executeAsync(indexedAction);
        }
    }

    @Override
    public void onChanged(Object object) {
        Void voidVar = (Void) object;
        int i = FaqFragment.DEFAULT_TAB;
    }

    public MultiActionHandler(int kind) {
        this.kind = kind;
    }
}
