/*
 * A single Runnable whose constructor chooses the action. Each constructor stores its argument as
 * target together with a fixed type code, and run switches on that code and casts target back. The
 * actions include refreshing a Carousel, focusing an EditText, clearing a busy flag, restoring
 * fragment state, clearing the static AppDB instance when the app is in the background, reporting
 * Tapsell Plus initialisation success, and failing an ad request. Each action reads its target's
 * state when run executes, not when the runnable is built.
 */
package tasks;

import app.database.SyncBuffer;

import app.flush.EventFlusher;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.constraintlayout.helper.widget.Carousel;

import account.screen.AuthViewModel;
import app.comment.CommentEventHandler;
import app.comment.CommentListFragment;
import app.data.DbRunner;
import app.deeplink.DeepLinkTask;
import app.game.GameInfoFragment;
import app.game.GameInfoRepository;
import app.main.MainViewModel;
import app.process.ProcessChecker;
import app.ringtones.TaskDispatcher;
import app.state2.FlaggedLiveData;
import app.sylevan.BaseTrickFragment;
import app.trick2.TaskActions;
import app.userdetail.UserDetailFragment;
import app.userdetail.UserDetailViewModel;
import app.userdetail.UserViewModel;

import com.zenlavio.console.activity.main.MainActivity;
import com.zenlavio.console.db.AppDB;

import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.request.AdRequestParameters;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    /**
     * The code and the class of target must match, because each case casts target without a check.
     * The constructors keep the two paired.
     */
    public final int type;
    public final Object target;

    public TaskRunnable(EventFlusher requestSender) {
        this.type = 11;
        this.target = requestSender;
    }

    public TaskRunnable(Context context) {
        this.type = 10;
        this.target = context;
    }

    public TaskRunnable(EditText editText) {
        this.type = 3;
        this.target = editText;
    }

    public TaskRunnable(Carousel carousel) {
        this.type = 0;
        this.target = carousel;
    }

    public TaskRunnable(MainActivity mainActivity) {
        this.type = 2;
        this.target = mainActivity;
    }

    public TaskRunnable(com.google.firebase.installations.FirebaseInstallations installations) {
        this.type = 12;
        this.target = installations;
    }

    public TaskRunnable(GameInfoFragment gameInfoFragment) {
        this.type = 5;
        this.target = gameInfoFragment;
    }

    public TaskRunnable(TapsellPlusInitListener initListener) {
        this.type = 13;
        this.target = initListener;
    }

    public TaskRunnable(AdRequestParameters adRequestParameters) {
        this.type = 14;
        this.target = adRequestParameters;
    }

    public TaskRunnable(CommentListFragment commentListFragment) {
        this.type = 6;
        this.target = commentListFragment;
    }

    public TaskRunnable(MainViewModel mainViewModel) {
        this.type = 7;
        this.target = mainViewModel;
    }

    public TaskRunnable(BaseTrickFragment baseTrickFragment) {
        this.type = 8;
        this.target = baseTrickFragment;
    }

    public TaskRunnable(UserDetailFragment userDetailFragment) {
        this.type = 9;
        this.target = userDetailFragment;
    }

    public TaskRunnable(AuthViewModel authViewModel) {
        this.type = 4;
        this.target = authViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        // Starts as null, so case 8 passes null when no saved bundle exists.
        String str = null;
        switch (i) {
            case 0:
                Carousel carousel = (Carousel) this.target;
                carousel.refresh(); // public refresh() re-runs Carousel's own step towards its pending target index
                return;
            case 1:
                SyncBuffer syncBuffer = (SyncBuffer) this.target;
                // Locks the buffer and then its state. Other code that holds both locks must take
                // them in the same order, or the two can deadlock.
                synchronized (syncBuffer) {
                    syncBuffer.active = false;
                    SyncBuffer.SyncState syncState = syncBuffer.syncState;
                    synchronized (syncState) {
                        Arrays.fill(syncState.flags, false);
                        syncState.pending = true;
                    }
                }
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                int retryCount = mainActivity.retryCount;
                // Trace: a retryCount of 0 or less, or exactly 1, sets it to 1 and returns. A
                // count of 2 or more leaves the count unchanged and disables animationConfig.
                if (retryCount <= 0 || 1 == retryCount) {
                    mainActivity.retryCount = 1;
                    return;
                } else {
                    mainActivity.animationConfig.setEnabled(false);
                    return;
                }
            case 3:
                ((EditText) this.target).requestFocus();
                return;
            case 4:
                ((AuthViewModel) this.target).busy.set(false);
                return;
            case 5:
                GameInfoFragment gameInfoFragment = (GameInfoFragment) this.target;
                // The text is read when the runnable executes, so it reflects the latest edit.
                String text = gameInfoFragment.binding.editText.getText().toString();
                GameInfoRepository gameInfoRepository = gameInfoFragment.viewModel.repository.getValue();
                DeepLinkTask deepLinkTask = new DeepLinkTask(text, 16);
                // When the repository value is null, the task is built but never applied.
                if (gameInfoRepository != null) {
                    deepLinkTask.accept(gameInfoRepository);
                    return;
                }
                return;
            case 6:
                CommentListFragment commentListFragment = (CommentListFragment) this.target;
                // The connection check starts only once the fragment's view model is set.
                if (commentListFragment.viewModel != null) {
                    commentListFragment.checkConnection(new CommentEventHandler(commentListFragment, 10));
                    return;
                }
                return;
            case 7:
                MainViewModel mainViewModel = (MainViewModel) this.target;
                // Acts only while refreshing, and only when a notice LiveData is present.
                if (mainViewModel.refreshing) {
                    FlaggedLiveData<Void> notice = mainViewModel.noticeDialog.getValue();
                    if (notice != null) {
                        notice.setActive();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                BaseTrickFragment baseTrickFragment = (BaseTrickFragment) this.target;
                Bundle bundle = baseTrickFragment.savedState;
                // The saved bundle is used once: its string is read and savedState is cleared, so
                // a later run restores with a null string.
                if (bundle != null) {
                    str = bundle.getString("state_save_strung");
                    baseTrickFragment.savedState = null;
                }
                baseTrickFragment.viewModel.restore(baseTrickFragment.config.adapterConfig, str);
                return;
            case 9:
                UserDetailFragment userDetailFragment = (UserDetailFragment) this.target;
                UserDetailViewModel viewModel = userDetailFragment.viewModel;
                int userId = userDetailFragment.userId;
                UserViewModel userViewModel = viewModel.holder.getValue();
                TaskActions taskActions = new TaskActions(userId, 4);
                if (userViewModel != null) {
                    taskActions.dispatch(userViewModel);
                    return;
                }
                return;
            case 10:
                Context context = (Context) this.target;
                Executor executor = DbRunner.executor;
                // Example: in the foreground nothing happens; in the background the static
                // AppDB.INSTANCE reference is cleared.
                if (ProcessChecker.isAppInForeground(context)) {
                    return;
                }
                AppDB.INSTANCE = null;
                return;
            case 11:
                EventFlusher requestSender = (EventFlusher) this.target;
                // The TaskDispatcher runs inside the guard's critical section for this flusher.
                requestSender.guard.runCriticalSection(new TaskDispatcher(requestSender));
                return;
            case 12:
                com.google.firebase.installations.FirebaseInstallations installations = (com.google.firebase.installations.FirebaseInstallations) this.target;
                installations.getId(); // public getId() starts the same background registration/refresh (forceRefresh false)
                return;
            case 13:
                ((TapsellPlusInitListener) this.target).onInitializeSuccess(AdNetworks.TAPSELLPLUS);
                return;
            default:
                ((AdRequestParameters) this.target).getAdRequestCallback().error("Tapsell Plus is not Initialized!");
                return;
        }
    }
}
