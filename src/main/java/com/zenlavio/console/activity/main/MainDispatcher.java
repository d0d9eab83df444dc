/*
 * Implements one callback object shared by several screens. The constructor used fixes a kind from
 * 0 to 8 and stores an untyped target plus an int. Each callback method casts the target back to
 * the type its constructor took. The Activity form runs navigation from a menu code, and the
 * adapter form keeps item checks and a footer entry in step. The AdItem, game, purchase-list,
 * top-games and trick-rank forms build MainApi calls, the comment-list form feeds the selected
 * trick into the comment view model and registers its observers, and the fragment form writes
 * preference values.
 */
package com.zenlavio.console.activity.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import account.screen.AccountFragment;
import actions.ActionHandlers;
import app.adapters.MainTextAdapter;
import app.ads.AdItem;
import api.MainApi;
import app.auth.ConsoleAccountManager;
import billing.PurchaseToConsume;
import app.tricks.BookmarksFragment;
import app.comment.CommentListFragment;
import app.comment.CommentListViewModel;
import app.comment.CommentViewModel;
import app.data.DbRunner;
import app.dialog.BaseGridDialog;
import ui.social.SocialMediaFragment;
import app.core.error.NullContextException;
import app.cyvivia.AllCyviViaFragment;
import fragments.BaseFragment;
import app.game.GameInfoRepository;
import gamelist.adapter.HomeActionDispatcher;
import catalog.CoinCatalog;
import check.ContextChecker;
import liveevent.EventBus;
import app.billing.model.ItemData;
import retrofit2.Call;
import app.prefs.PrefWriter;
import account.ProfileFragment;
import app.paging.PagedListSource;
import net.ellazo.RetryingRequest;
import net.ellazo.ApiLiveData;
import app.comment.CommentEventHandler;
import session.StateStore;
import app.settings3.DarkThemeSettings;
import app.settings3.LanguageHelper;
import app.share.ShareHelper;
import app.state2.FlaggedLiveData;
import app.dispatch.UserStats;
import app.tabs.TabsFragment;
import app.topgames.TopGamesState;
import app.main.listeners.TrickEditFragment;
import fensanex.FensaNexFragment;
import trickrank.TrickRankState;
import app.userdetail.UserDetailFragment;

import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickWithMainText;

import java.util.Iterator;
import java.util.List;

// Shared callback for several screens; kind selects which target and behaviour apply.
public final class MainDispatcher
        implements
        RetryingRequest.CallFactory,
        MainTextAdapter.CheckListener,
        PagedListSource.RequestFactory,
        BaseGridDialog.ItemSelectListener,
        Observer,
        ApiLiveData.ServiceCallFactory {
    /**
     * Set once by the constructor. Only toCall and the paged createCall branch on it; every other
     * callback assumes the target type of its own constructor.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: a menu code for kind 0, a list index for kinds 2 and 8, and a
     * value passed straight into an API call, view model field or preference for the other kinds.
     */
    public final int arg;
    /**
     * Held as Object and cast inside each callback, so an instance given to a callback that does
     * not match its kind fails with ClassCastException.
     */
    public final Object target;
    /**
     * View lifecycle owner that last received observer registrations in onChanged; it stays null
     * until the first non-null trick arrives.
     */
    private LifecycleOwner registeredOwner;

    /**
     * Navigation form (kind 0), where arg is the code that dispatchNavigation switches on.
     */
    public MainDispatcher(Activity target, int arg) {
        this.kind = 0;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Codes that set tmpFragment are opened together after the switch with flags true, true,
     * false. Codes -8012 and 506 open their screens directly with their own flags, and the
     * remaining codes act without a fragment. _arg is cast to MainViewModel2 but is only
     * dereferenced by codes 503, 504, 505, 506, 508 and 509, so the other codes work with a null
     * argument. An unlisted code does nothing.
     */
    public void dispatchNavigation(Object _arg) {
        Activity target = (Activity) this.target;
        int arg = this.arg;
        Fragment tmpFragment = null;
        MainViewModel2 mainViewModel = (MainViewModel2) _arg;
        try {
            switch (arg) {
                case -8012: {
                    // Nothing opens when the account manager returns no id.
                    Integer accountId = ConsoleAccountManager.getInstance().getAccountId(target);
                    if (accountId != null) {
                        EventBus.openFragment(
                                false, true, true,
                                UserDetailFragment.newInstance(accountId));
                    }
                    break;
                }
                case -8011:
                    DarkThemeSettings.toggleDarkTheme(target);
                    break;
                case 540:
                    tmpFragment = AllCyviViaFragment.class.newInstance();
                    break;
                case 501:
                    tmpFragment = app.ui.GalleryFragment.class.newInstance();
                    break;
                case 502:
                    // Verified accounts get ProfileFragment; all others get AccountFragment.
                    if (ConsoleAccountManager.getInstance().isVerified(target)) {
                        tmpFragment = ProfileFragment.class.newInstance();
                    } else {
                        tmpFragment = AccountFragment.class.newInstance();
                    }
                    break;
                case 503:
                    // The && short-circuits, so retryResult availability is only checked after
                    // warnIfEnglish returns true.
                    if (LanguageHelper.warnIfEnglish(target)
                            && ContextChecker.isAvailable(mainViewModel.retryResult)) {
                        UserStats.loadBoolean(MainTaskRouter.VARIANT_0);
                    }
                    break;
                case 504:
                    if (ContextChecker.isAvailable(mainViewModel.retryResult)) {
                        List<ItemData> items = CoinCatalog.getItems();
                        // The task only runs when notificationList currently holds a value; with a
                        // null value the catalog items are read but never dispatched.
                        FlaggedLiveData<List<ItemData>> result = mainViewModel.notificationList.getValue();
                        TitleListTask task = new TitleListTask(items, 0);
                        if (result != null) {
                            task.dispatch(result);
                        }
                    }
                    break;
                case 505:
                    if (ContextChecker.isAvailable(mainViewModel.retryResult)) {
                        tmpFragment = TrickEditFragment.class.newInstance();
                    }
                    break;
                case 506:
                    if (ContextChecker.isAvailable(mainViewModel.retryResult)) {
                        EventBus.openFragmentClass(
                                false, false, true,
                                BookmarksFragment.class);
                    }
                    break;
                case 507:
                    tmpFragment = app.settings.SettingsListFragment.class.newInstance();
                    break;
                case 508:
                    if (ContextChecker.isAvailable(mainViewModel.retryResult)) {
                        tmpFragment = TabsFragment.class.newInstance();
                    }
                    break;
                case 509:
                    if (LanguageHelper.warnIfEnglish(target)
                            && ContextChecker.isAvailable(mainViewModel.retryResult)) {
                        tmpFragment = FensaNexFragment.class.newInstance();
                    }
                    break;
                case 510:
                    tmpFragment = SocialMediaFragment.class.newInstance();
                    break;
                case 511:
                    DbRunner.queryAsync(ActionHandlers.REFRESH, UiState.DEFAULT);
                    break;
                case 512:
                    ShareHelper.shareConsole(target);
                    break;
                default:
                    break;
            }
            // Stays null for codes that acted on their own or failed their checks, so those codes
            // open nothing here.
            if (tmpFragment != null) {
                EventBus.openFragment(
                        true, true, false, tmpFragment);
            }
        } catch (IllegalAccessException | InstantiationException e) {
        } catch (NullContextException nullContext) {
            // A NullContextException from any case is reported here, and the rest of the
            // navigation is abandoned.
            ir.tapsell.plus.AppHelpers.report(nullContext);
        }
    }

    /**
     * AdItem form (kind 1), where toCall sends arg as the first numeric field of the event log
     * request.
     */
    public MainDispatcher(int arg, AdItem target) {
        this.kind = 1;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public void onChecked(boolean changed) {
        MainTextAdapter target = (MainTextAdapter) this.target;
        int arg = this.arg;
        boolean dst = false;
        if (changed) {
            int i = 0;
            while (i < target.items.size()) {
                Trick trick = target.items.get(i);
                // Item arg is left as it is rather than being set to checked.
                if (i != arg) trick.setChecked(false);
                i++;
            }
        }
        Iterator<TrickWithMainText> iterator =
                target.items.iterator();
        while (iterator.hasNext()) {
            TrickWithMainText trick = iterator.next();
            // The scan stops at the first checked item; an empty list leaves dst false.
            if (trick.checked) {
                dst = true;
                break;
            }
        }
        // The second-to-last footer entry is checked when any item is checked.
        target.footer.items
                .get(target.footer.count() - 2)
                .setChecked(dst);
    }

    @Override
    public Call toCall(Object api) {
        switch (kind) {
            case 1: {
                int arg = this.arg;
                AdItem target = (AdItem) this.target;
                return ((MainApi) api).logAdEvent(
                        "log_ad_evnt",
                        arg,
                        target.orderId,
                        target.getPosition(),
                        target.getLogData());
            }
            default: {
                List list = (List) target;
                // arg must be a valid index into the list, because list.get is called with it
                // three times.
                int index = arg;
                return ((MainApi) api).verifyPurchase(
                        "purcc",
                        3,
                        ((PurchaseToConsume) list.get(index)).token,
                        "googleplay",
                        ((PurchaseToConsume) list.get(index)).signature,
                        ((PurchaseToConsume) list.get(index)).orderId);
            }
        }
    }

    /**
     * Adapter form (kind 2) used by onChecked, where arg is the index whose check is preserved.
     */
    public MainDispatcher(MainTextAdapter target, int arg) {
        this.kind = 2;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Call createCall(MainApi api) {
        return api.addGameTitle(
                "add_rm_fav_ga",
                ((GameInfoRepository) target).gameId,
                arg
        );
    }

    public MainDispatcher(GameInfoRepository target, int arg) {
        this.kind = 3;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Call createCall(MainApi mainApi,
                                  Integer page,
                                  Integer mode) {
        switch (kind) {
            case 4:
                return mainApi.listGames(
                        StateStore.getSessionId(),
                        "tpg",
                        ((TopGamesState) target).pageNumber,
                        page, arg);
            default:
                return mainApi.listTrickRanks(
                        ((TrickRankState) target).token,
                        StateStore.getSessionId(),
                        page, arg);
        }
    }

    public MainDispatcher(TopGamesState target, int arg) {
        this.kind = 4;
        this.target = target;
        this.arg = arg;
    }

    public MainDispatcher(TrickRankState target, int arg) {
        this.kind = 5;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onChanged(Object _arg) {
        CommentListFragment target6 =
                (CommentListFragment) this.target;
        int arg6 = this.arg;
        Trick trick = (Trick) _arg;
        if (trick != null) {
            CommentListViewModel commentListViewModel =
                    target6.viewModel;
            int selectionCommentId =
                    target6.selectionCommentId;
            CommentViewModel commentViewModel =
                    commentListViewModel.pageRepository.getValue();
            // The copy is skipped while pageRepository holds no value, but observer registration
            // below still runs.
            if (commentViewModel != null) {
                // This is compared before pageIndex is overwritten just below; swapping the two
                // steps would always give false. Example: stored 12 and new id 15 gives true, and
                // a repeat of 12 gives false.
                commentViewModel.refreshPending =
                        !ObjectUtils.equalsSafe(
                                trick.getId(),
                                commentViewModel.pageIndex
                        );
                commentViewModel.pageIndex = trick.getId();
                commentViewModel.totalCount = trick.getCommentCount();
                commentViewModel.pageCount = arg6;
                commentViewModel.commentCount = selectionCommentId;
                commentViewModel.loadComments(null);
            }
            // These registrations run once per view lifecycle owner, not on every non-null trick.
            LifecycleOwner owner = target6.getViewLifecycleOwner();
            if (owner == registeredOwner) {
                return;
            }
            // Because the owner is recorded here, a new view lifecycle owner, such as after the
            // view is recreated, gets a fresh set of nine observers. Further tricks for the same
            // owner return above.
            registeredOwner = owner;
            target6.viewModel.commentsLiveData.observe(
                    target6.getViewLifecycleOwner(),
                    new CommentEventHandler(target6, 2));
            target6.viewModel.refreshLiveData.observe(
                    target6.getViewLifecycleOwner(),
                    new CommentEventHandler(target6, 3));
            target6.viewModel.pageLiveData.observe(
                    target6.getViewLifecycleOwner(),
                    new CommentEventHandler(target6, 4));
            target6.viewModel.loadingState.observe(
                    target6.getViewLifecycleOwner(),
                    new CommentEventHandler(target6, 5));
            target6.viewModel.removeLiveData.observe(
                    target6.getViewLifecycleOwner(),
                    new CommentEventHandler(target6, 6));
            target6.viewModel.uploadState.observe(
                    target6.getViewLifecycleOwner(),
                    new CommentEventHandler(target6, 7));
            target6.viewModel.feedState.observe(
                    target6.getViewLifecycleOwner(),
                    new CommentEventHandler(target6, 8));
            // This observer is the shared HomeActionDispatcher.loadPlayed instance rather than a
            // new CommentEventHandler.
            target6.viewModel.tickLiveData
                    .observe(target6.getViewLifecycleOwner(),
                            HomeActionDispatcher.loadPlayed);
            target6.viewModel.vipLiveData.observe(
                    target6.getViewLifecycleOwner(),
                    new CommentEventHandler(target6, 9));
        }
    }

    /**
     * Comment-list form (kind 6), where arg is written to pageCount on every non-null trick.
     */
    public MainDispatcher(CommentListFragment target, int arg) {
        this.kind = 6;
        this.target = target;
        this.arg = arg;
    }

    public MainDispatcher(BaseFragment target, int arg) {
        this.kind = 7;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onItemSelected(int position) {
        BaseFragment target3 = (BaseFragment) target;
        int arg = this.arg;
        PrefWriter.putInt
                (target3.appContext, "market_rating_time", 0);
        PrefWriter.putInt(
                target3.appContext,
                "market_rating_finished",
                arg + 2);
    }

    /**
     * Purchase-list form (kind 8), where toCall's default branch reads element arg as a
     * PurchaseToConsume.
     */
    public MainDispatcher(List target, int arg) {
        this.kind = 8;
        this.target = target;
        this.arg = arg;
    }
}
