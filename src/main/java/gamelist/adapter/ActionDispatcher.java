/*
 * Every instance of this class is one action, told apart only by the int type code fixed at
 * construction, and the static fields are the ready-made instances. dispatch switches on that code
 * to decide what class to cast its argument to and what to do with it. The other interface methods
 * never read the type and act the same for every instance: one menu spec, one notification query,
 * id-based item comparison, reply marking over a comment list, and an observer that ignores its
 * value. A caller must pair an instance with an argument of the class its dispatch branch expects.
 */
package gamelist.adapter;

import androidx.lifecycle.Observer;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.object.TrickComment;

import app.auth.ConsoleAccountManager;
import app.comments.CommentSession;
import app.data.DbRunner;
import app.core.error.NullContextException;
import app.filter.GamesViewModel;
import ir.tapsell.plus.AppHelpers;
import androidx.paging.PagedList;
import app.state2.FlaggedLiveData;
import app.main.MainViewModel;
import app.state.MenuItemSpec;
import app.model3.Identifiable;
import app.notification.NotificationWrapper;
import app.paging.PagedListSource;
import prefs.PreferenceHelper;
import app.requestmoney.RequestMoneyViewState;
import app.users.TopUsersState;

import java.util.List;

public final class ActionDispatcher implements ListDiffCallback.ContentComparator, DbRunner.DbQuery, ItemIdUtils.Filter,
        PagedListSource.LoadStateProvider, Observer, PagedListSource.ListCallback {
    public static final ActionDispatcher clearCache;
    public static final ActionDispatcher fallback;
    public static final ActionDispatcher loadAnonymous;
    public static final ActionDispatcher loadGames;
    public static final ActionDispatcher loadTags;
    public static final ActionDispatcher loadTitles;
    public static final ActionDispatcher refreshBoth;
    public static final ActionDispatcher refreshComments;
    public static final ActionDispatcher refreshStats;
    public static final ActionDispatcher saveSettings;
    public static final ActionDispatcher showAnonymousPrompt;
    public static final ActionDispatcher showInfo;
    public static final ActionDispatcher syncComments;
    public static final ActionDispatcher syncHistory;

    /**
     * Read only by dispatch. Codes with no case there (0, 1, 2, 4, 7, 9, 10 and 13) take the
     * default branch.
     */
    public final int type;

    static {
        // Codes 0 through 13 are each used once. fallback (13) and clearCache (4) both end up in
        // the default branch of dispatch.
        clearCache = new ActionDispatcher(4);
        fallback = new ActionDispatcher(13);
        loadTitles = new ActionDispatcher(0);
        loadTags = new ActionDispatcher(1);
        syncHistory = new ActionDispatcher(2);
        refreshStats = new ActionDispatcher(3);
        refreshComments = new ActionDispatcher(5);
        refreshBoth = new ActionDispatcher(6);
        saveSettings = new ActionDispatcher(7);
        syncComments = new ActionDispatcher(8);
        loadAnonymous = new ActionDispatcher(9);
        loadGames = new ActionDispatcher(10);
        showAnonymousPrompt = new ActionDispatcher(11);
        showInfo = new ActionDispatcher(12);
    }

    public ActionDispatcher(int type) {
        this.type = type;
    }

    /**
     * Returns the settings spec whatever the type.
     */
    @Override
    public MenuItemSpec getLoadState() {
        return MenuItemSpec.forSettings();
    }

    /**
     * The argument is cast without a check, so an argument of the wrong class throws
     * ClassCastException. For example, loadGames has type 10, which has no case, so its argument
     * must be a FlaggedLiveData and is set active.
     */
    public void dispatch(Object obj) {
        switch (this.type) {
            case 3:
                ((CommentSession) obj).commentEvents.refresh();
                return;
            case 5:
                ((GamesViewModel) obj).pager.refresh();
                return;
            case 6: {
                RequestMoneyViewState requestMoneyViewState = (RequestMoneyViewState) obj;
                // Both pending calls are cancelled, the user call first and then the token call.
                requestMoneyViewState.userResource.cancelCall();
                requestMoneyViewState.tokenResource.cancelCall();
                return;
            }
            case 8:
                ((TopUsersState) obj).users.load();
                return;
            // Nothing happens without a current trick. Verified users always get its content
            // loaded. Unverified users need a non-null reward dialog. They then get the content
            // only for point unit 0 while anonymous_seen is at most 5. Otherwise the dialog is set
            // active instead.
            case 11: {
                MainViewModel mainViewModel = (MainViewModel) obj;
                if (mainViewModel.currentTrick != null) {
                    try {
                        if (!ConsoleAccountManager.getInstance().isVerified(null)) {
                            if (mainViewModel.rewardDialog.getValue() != null) {
                                // A missing preference reads as 0, so a user who has never stored
                                // a count passes the at-most-5 check.
                                int anonymousSeen = PreferenceHelper.getInt(MainApplication.getAppContext(), "anonymous_seen", 0);
                                if (mainViewModel.currentTrick.getPointUnit() == 0 && anonymousSeen <= 5) {
                                    mainViewModel.loadTrick(mainViewModel.currentTrick, null);
                                } else {
                                    mainViewModel.rewardDialog.getValue().setActive();
                                }
                            }
                        } else {
                            mainViewModel.loadTrick(mainViewModel.currentTrick, null);
                        }
                    } catch (NullContextException e) {
                        // The exception is reported and not rethrown, so dispatch still returns
                        // normally and nothing is loaded or activated.
                        AppHelpers.report(e);
                    }
                }
                return;
            }
            case 12:
                ((PagedList) obj).getDataSource().invalidate();
                return;
            default:
                ((FlaggedLiveData) obj).setActive();
                return;
        }
    }

    /**
     * Returns every row of the generic info notification DAO, whatever the type.
     */
    @Override
    public Object query(AppDB appDB) {
        return appDB.getInfoNotifGenericDao().getAll();
    }

    public boolean sameItem(Object obj, Object obj2) {
        NotificationWrapper notificationWrapper = (NotificationWrapper) obj;
        NotificationWrapper notificationWrapper2 = (NotificationWrapper) obj2;
        // Only the item ids of the wrapped data are compared. Any other field of the wrapper or
        // its data is ignored.
        return notificationWrapper.data.getItemId() == notificationWrapper2.data.getItemId();
    }

    /**
     * Marks each comment whose following comment is a reply.
     */
    @Override
    public void onItems(List list) {
        // i is advanced inside the condition on the next line, so each pass handles item i and
        // then looks at the new i. For [A, B active, C inactive], A becomes true, B becomes false
        // and C becomes false. The last item is always false.
        int i = 0;
        while (i < list.size()) {
            TrickComment trickComment = (TrickComment) list.get(i);
            // The size check comes first and && short-circuits, so get is never called past the
            // end of the list.
            trickComment.expanded = list.size() > ++i && ((TrickComment) list.get(i)).isActive();
        }
    }

    /**
     * Both arguments are cast to Identifiable, and the result comes from ItemIdUtils.isSameItem.
     */
    @Override
    public boolean areContentsSame(Object obj, Object obj2) {
        return ItemIdUtils.isSameItem((Identifiable) obj, (Identifiable) obj2);
    }

    @Override
    public void onChanged(Object obj) {
        // The observed value is not used.
    }
}
