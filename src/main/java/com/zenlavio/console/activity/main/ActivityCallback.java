/*
 * Bundles many unrelated one-shot callbacks into one class. Each constructor records a kind number
 * and two captured objects, target and arg, and the instance is then handed to the listener,
 * observer or call-factory interface that matches that constructor. Each interface method casts
 * target and arg back to the types its constructor stored, so an instance works only through the
 * interface it was built for, and any other call throws ClassCastException. Methods reachable from
 * more than one constructor switch on kind, and their default branch assumes the remaining
 * constructor's types. All three fields are final and set once per constructor.
 */
package com.zenlavio.console.activity.main;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zenlavio.console.adUtils.AdCallbackHandler;
import com.zenlavio.console.adUtils.NativeAdManager;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.helper.StateViewUpdater;
import com.zenlavio.console.object.GameTitle;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickTextItem;
import com.zenlavio.console.object.User;
import com.zenlavio.console.parent.baseActivity.BaseActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import account.AccountViewModel;
import app.adapters.GameTitleAdapter2;
import app.adapters.TextItemAdapter;
import adnetwork.AdNetworkSuccess;
import adnetwork.AdResponse;
import adnetwork.AdNetworkAdapterBase;
import app.ads.AdItem;
import api.MainApi;
import avatar.AvatarViewModel;
import avatar.ModifyAvatarFragment;
import avatar.UserSession;
import retrofit2.Call;
import app.comments.CommentFragment;
import app.data.DbRunner;
import app.dialog.ChoiceDialog;
import app.dialog.CoinListDialog;
import app.dialog.GrayIconAlertDialog;
import app.dispatch.QueryLauncher;
import app.favorites.FavoritesFragment;
import fragments.BaseFragment;
import app.filter.GamesViewModel;
import fensanex.FensaNexState;
import gamelist.adapter.RangeListener;
import app.model2.TrickResult;
import app.model2.TrickData;
import app.faq2.FaqFilterCallback;
import app.judgment.FensaNexFragment;
import liveevent.EventBus;
import app.task.Task;
import app.state.MenuItemSpec;
import app.billing.model.GamesResponse;
import app.billing.model.IntPair;
import app.billing.model.ItemData;
import app.billing.model.MenuItem2;
import app.billing.model.GameWrapper;
import app.billing.model.SelectionHolder;
import app.billing.model.UpdateInfo;
import app.notification.InfoNotifPriorityCount;
import app.notification.NotificationPriority;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedListAdapter;
import app.paging.PagedListSource;
import app.ringtones.RingtoneLoader;
import net.ellazo.ApiLiveData;
import net.ellazo.RetryingRequest;
import session.StateStore;
import app.settings3.LanguageHelper;
import app.shortcut.ShortcutLoader;
import app.state2.FlaggedLiveData;
import app.support.SupportFragment;
import app.support.SupportStateHolder;
import app.support.SupportViewModel;
import sync.SyncTask;
import app.main.listeners.TrickEditFragment;
import app.main.MainScreenCallbacks;
import app.main.TrickFragment;
import app.sylevan.CallbackHelper;
import app.sylevan.SyleVanParams;
import app.sylevan.UserSyleVanFragment;
import app.userdetail.UserViewModel;
import app.users.TopUsersFragment;
import pritemex.PriteMexHelper;

import java.io.File;
import java.util.List;
import java.util.function.Function;

public final class ActivityCallback implements MainViewModel2.UpdateCheckTask.UpdateCallback, NativeAdManager.AdResultListener,
        EditTextL11n.OnSelectionChangedListener, androidx.lifecycle.Observer, CoinListDialog.CoinSelectListener,
        ChoiceDialog.ItemPickListener, RangeListener, DbRunner.ResultCallback, BaseFragment.ConnectedListener,
        PagedListSource.RequestFactory, PriteMexHelper.VipDismissListener, ApiLiveData.ServiceCallFactory,
        GrayIconAlertDialog.ConfirmListener, SyleVanParams.AdapterConfig.AdapterCallbacks,
        SelectionHolder.TextListener, RetryingRequest.CallFactory, EventBus.Callback, Task.Executable,
        OnUserEarnedRewardListener {
    // Selects which captured behaviour this instance runs.
    public final int kind;
    /**
     * The object the callback acts on; each method casts it to the first parameter type of its
     * matching constructor.
     */
    public final Object target;
    /**
     * The second constructor argument, cast in each method to the type that method expects.
     */
    public final Object arg;

    /**
     * Serves the BaseActivity constructor (kind 23). The observed value must be a MenuItemSpec,
     * and it reaches the updater only while the activity reports itself active; otherwise it is
     * dropped, not held for later.
     */
    @Override
    public void onResult(Object o) {
        BaseActivity activity = (BaseActivity) target;
        StateViewUpdater updater = (StateViewUpdater) arg;
        MenuItemSpec spec = (MenuItemSpec) o;
        int state = BaseActivity.defaultValue;
        if (activity.isActive()) {
            updater.showState(spec);
        }
    }

    /**
     * Serves the SyncTask constructor (kind 25): writes every captured item through the task's dao
     * in one insertAll call and returns null as the task's result.
     */
    @Override
    public Object execute() {
        SyncTask task = (SyncTask) target;
        Iterable items = (Iterable) arg;
        task.dao.insertAll(items);
        return null;
    }

    /**
     * Serves the CoinListDialog constructor (kind 4). An item whose type equals FREE in any case
     * is forwarded without calling warnIfEnglish and then closes the dialog. Any other item is
     * forwarded only when warnIfEnglish returns true, and the dialog stays open. For example, type
     * "free" forwards and dismisses, while type "COIN" with warnIfEnglish false does nothing.
     */
    @Override
    public void onCoinSelected(ItemData selectedItem) {
        CoinListDialog dialog = (CoinListDialog) target;
        Context context = (Context) arg;
        boolean isFreeItem = selectedItem.type.equalsIgnoreCase("FREE");
        if (isFreeItem || LanguageHelper.warnIfEnglish(context)) {
            // The dialog's own coinListener receives the item; when it is null the item is not
            // forwarded, but a free item still dismisses the dialog.
            CoinListDialog.CoinSelectListener listener = dialog.coinListener;
            if (listener != null) {
                listener.onCoinSelected(selectedItem);
            }
            if (isFreeItem) {
                dialog.dialog.dismiss();
            }
        }
    }

    /**
     * Serves the fensanex.FensaNexFragment constructor (kind 17), not the app.judgment one. Every
     * title in the current game result that equals the captured one is unchecked, so duplicates
     * are all cleared; with no state or no result nothing changes.
     */
    @Override
    public void onConfirm() {
        fensanex.FensaNexFragment fragment = (fensanex.FensaNexFragment) target;
        GameTitle gameTitle = (GameTitle) arg;
        FensaNexState state = fragment.viewModel.stateSource.getValue();
        if (state != null) {
            TrickResult group = state.gameResult.getValue();
            if (group != null) {
                for (GameTitle title : group.getGames()) {
                    if (title.equals(gameTitle)) {
                        title.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Serves the AccountViewModel constructor (kind 20): each text change is submitted with the
     * captured holder under the fixed tag modify_email.
     */
    @Override
    public void onTextChanged(String text) {
        ((AccountViewModel) target).submitChange((SelectionHolder) arg, text, "modify_email");
    }

    /**
     * Serves the TopUsersFragment constructor (kind 13): builds the user-details shortcut from the
     * user's full avatar URL, id and username. The context comes from the fragment, which Android
     * returns as null once the fragment is detached.
     */
    @Override
    public void onDismissed() {
        Fragment fragment = (TopUsersFragment) target;
        User user = (User) arg;
        int flags = TopUsersFragment.NO_FLAGS;
        ShortcutLoader.requestShortcut(fragment.getContext(), user.getAvatarUrlFull(), "psk_user_details", user.getId(), user.getUsername());
    }

    /**
     * Serves the CommentFragment constructor (kind 5). The picked text is ignored; only the index,
     * together with the fragment and captured reference, goes into the AdCallbackHandler passed to
     * checkConnection.
     */
    @Override
    public void onItemPicked(int index, String itemPicked) {
        CommentFragment fragment = (CommentFragment) target;
        IntPair reference = (IntPair) arg;
        int tab = CommentFragment.DEFAULT_TAB;
        fragment.checkConnection(new AdCallbackHandler(fragment, reference, index));
    }

    /**
     * Serves the AdItem constructor (kind 1): caches the result captured at construction under
     * adItem in the shared cachedAds, ignoring the value passed in o.
     */
    @Override
    public void onResult2(Object o) {
        AdItem adItem = (AdItem) target;
        Object result = arg;
        NativeAdManager.CachedAd.putAd(NativeAdManager.cachedAds, adItem, result, false);
    }

    /**
     * Turns paging load params into a request through the source's own requestFactory. The key
     * must be an Integer or the cast throws, and the extra argument is null here.
     */
    @Override
    public Call toCall(Object o) {
        PagedListSource source = (PagedListSource) target;
        PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) arg;
        MainApi api = (MainApi) o;
        return source.requestFactory.createCall(api, (Integer) params.key, null);
    }

    /**
     * Serves the Trick constructor (kind 14): a reportTrick call tagged add_rm_tr_bkmrk with the
     * trick id and captured action. UiState's dispatch kind 12 builds it with action del_add.
     */
    @Override
    public Call createCall(MainApi api) {
        Trick trick = (Trick) target;
        String action = (String) arg;
        return api.reportTrick("add_rm_tr_bkmrk", trick.getTrickId(), action);
    }

    /**
     * Serves the RingtoneLoader constructor (kind 11): requests list type rt at the page key with
     * page size 50, the loader's version, the caller's extra and the captured extraId.
     */
    @Override
    public Call createCall(MainApi api, Integer key, Integer extra) {
        RingtoneLoader source = (RingtoneLoader) target;
        Integer extraId = (Integer) arg;
        return api.loadList("rt", key, 50, source.version, extra, extraId);
    }

    /**
     * Kinds 7 and 16 have their own branches. Every other kind lands in the default branch, which
     * only fits the UserViewModel constructor (kind 19).
     */
    @Override
    public void onResult(boolean success, Object result) {
        switch (kind) {
            case 7:
                {
                    GamesViewModel model = (GamesViewModel) target;
                    List items = (List) arg;
                    List list = (List) result;
                    // The loaded page is appended into the captured list itself, so it grows
                    // across calls. The result must be a non-null list, and the success flag is
                    // not checked in this branch.
                    items.addAll(list);
                    FlaggedLiveData<List<MenuItem2>> listState = model.listResource.getValue();
                    TitleListTask action = new TitleListTask(items, 8);
                    // With no current list state, the merged items stay in the captured list but
                    // are not dispatched.
                    if (listState != null) {
                        action.dispatch(listState);
                    }
                    return;
                }
            case 16:
                {
                    FensaNexFragment fragment = (FensaNexFragment) target;
                    TrickData trickData = (TrickData) arg;
                    String gameName = (String) result;
                    int level = FensaNexFragment.DEFAULT_INDEX;
                    // Only a successful lookup changes the title: game name Chess and result Blitz
                    // give "Chess (Blitz)".
                    if (success) {
                        fragment.binding.setTitle(String.format("%s (%s)", trickData.getGameName(), gameName));
                    }
                    return;
                }
            default:
                {
                    UserViewModel model = (UserViewModel) target;
                    User user = (User) arg;
                    // The model is updated before userData is set. Success and result are not
                    // read, so the captured user is published either way.
                    model.updateUser(user);
                    model.userData.setValue(user);
                    return;
                }
        }
    }

    /**
     * Kind 8 is the ModifyAvatarFragment constructor; every other kind is handled as the
     * SupportFragment one (kind 12).
     */
    @Override
    public void onConnected() {
        switch (kind) {
            case 8:
                {
                    ModifyAvatarFragment fragment = (ModifyAvatarFragment) target;
                    File file = (File) arg;
                    AvatarViewModel model = fragment.viewModel;
                    UserSession session = model.sessionHolder.getValue();
                    ActionDispatcher2 loadResult = new ActionDispatcher2(model, file);
                    // Without a current session, the captured file is not handed to the
                    // dispatcher.
                    if (session != null) {
                        loadResult.handle(session);
                    }
                    return;
                }
            default:
                {
                    SupportFragment fragment = (SupportFragment) target;
                    String eventTag = (String) arg;
                    SupportViewModel model = fragment.viewModel;
                    Integer referenceId = fragment.referenceId;
                    SupportStateHolder support = model.stateSource.getValue();
                    // The filter callback carries the event tag, the fragment's referenceId and
                    // the constant 2, and runs only when support state exists.
                    FaqFilterCallback callback = new FaqFilterCallback(eventTag, referenceId, 2);
                    if (support != null) {
                        callback.onResult(support);
                    }
                    return;
                }
        }
    }

    /**
     * Serves the AdNetworkAdapterBase constructor (kind 26): logs the reward, then reports success
     * for the captured response's zone id. The RewardItem passed in is not read.
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        AdNetworkAdapterBase videoAd = (AdNetworkAdapterBase) target;
        AdResponse adResult = (AdResponse) arg;
        ir.tapsell.plus.Logger.log(false, 3, ir.tapsell.plus.Logger.tag("AdMobRewardedVideo"), "onRewarded", null);
        videoAd.onAdRewarded(new AdNetworkSuccess(adResult.zoneId));
    }

    /**
     * Serves the FavoritesFragment constructor (kind 6). Start and end are not read, and the
     * checked-title count is taken only when the adapter has items and a current list.
     */
    @Override
    public void onRangeChanged(int start, int end) {
        FavoritesFragment fragment = (FavoritesFragment) target;
        PagedListAdapter<GameTitle, ?> adapter = (GameTitleAdapter2) arg;
        int sort = FavoritesFragment.DEFAULT_SORT;
        if (adapter.getItemCount() > 0 && adapter.getCurrentList() != null) {
            adapter.getCurrentList().stream().filter(GameTitle::isChecked).count();
        }
    }

    /**
     * Serves the User constructor (kind 18), and the query argument is not used. Tricks are
     * searched by the captured user's id with the stored auth token, the given page, page size 50
     * and the language id read from the captured context.
     */
    @Override
    public Call loadTricks(MainApi api, String query, Integer page) {
        User user = (User) target;
        Context context = (Context) arg;
        int initialPage = UserSyleVanFragment.INITIAL_PAGE4;
        return api.searchTricksAdvanced(StateStore.getAuthToken(), "tr", null, user.getUserId(), null, page, 50, null, LanguageHelper.getLanguageId(context));
    }

    /**
     * Kinds 3 and 9 have branches; every other kind is treated as the TrickFragment constructor
     * (kind 15).
     */
    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 3:
                {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MediatorLiveData) target;
                    Function countFn = (Function) arg;
                    InfoNotifPriorityCount[] counts = (InfoNotifPriorityCount[]) o;
                    // Both static counts are reset first, so a priority missing from the array
                    // reads 0 rather than its previous value.
                    QueryLauncher.failureCount = 0;
                    QueryLauncher.successCount = 0;
                    // Priority 20 sets failureCount and 10 sets successCount; other priorities are
                    // skipped, and a repeated priority keeps its last count. For example, entries
                    // (10,3), (20,1), (5,9) give success 3 and failure 1.
                    for (InfoNotifPriorityCount item : counts) {
                        int priority = item.priority;
                        if (priority == 20) {
                            QueryLauncher.failureCount = item.count;
                        } else if (priority == 10) {
                            QueryLauncher.successCount = item.count;
                        }
                    }
                    // countFn receives null and must return a NotificationPriority, or the cast
                    // throws.
                    liveData.setValue((NotificationPriority) countFn.apply(null));
                    return;
                }
            case 9:
                {
                    TrickEditFragment fragment = (TrickEditFragment) target;
                    List list = (List) arg;
                    GamesResponse response = (GamesResponse) o;
                    int delay = TrickEditFragment.MAX_ANIM_DELAY;
                    // A null response is skipped; otherwise the fragment binds the current main
                    // content value with the response and the captured list.
                    if (response != null) {
                        fragment.bindTrick(fragment.viewModel.mainContentLive.getValue(), response, list);
                    }
                    return;
                }
            default:
                {
                    TrickFragment fragment = (TrickFragment) target;
                    List page = (List) arg;
                    FlaggedLiveData state = (FlaggedLiveData) o;
                    int id = TrickFragment.DEFAULT_ID;
                    if (state != null) {
                        // The text event is bound only for a non-null state, with a dispatcher
                        // over the captured page and screen callbacks of kind 7.
                        fragment.textEvent.bind(fragment, state, new ActionDispatcher2(fragment, page), new MainScreenCallbacks(fragment, 7));
                    }
                    return;
                }
        }
    }

    /**
     * Each constructor fixes kind and stores its pair, and the interface methods rely on that
     * pairing for their casts. This one feeds execute.
     */
    public ActivityCallback(SyncTask task, Iterable items) {
        kind = 25;
        target = task;
        arg = items;
    }

    /**
     * Feeds onChanged kind 3.
     */
    public ActivityCallback(androidx.lifecycle.MediatorLiveData liveData, Function countFn) {
        kind = 3;
        target = liveData;
        arg = countFn;
    }

    public ActivityCallback(MainViewModel2 viewModel, UpdateInfo updateInfo) {
        kind = 0;
        target = viewModel;
        arg = updateInfo;
    }

    /**
     * Feeds createCall(MainApi).
     */
    public ActivityCallback(Trick trick, String action) {
        kind = 14;
        target = trick;
        arg = action;
    }

    /**
     * Feeds loadTricks.
     */
    public ActivityCallback(User user, Context context) {
        kind = 18;
        target = user;
        arg = context;
    }

    /**
     * Feeds onResult(Object).
     */
    public ActivityCallback(BaseActivity activity, StateViewUpdater updater) {
        kind = 23;
        target = activity;
        arg = updater;
    }

    public ActivityCallback(FavoritesFragment fragment, GameTitleAdapter2 adapter) {
        kind = 6;
        target = fragment;
        arg = adapter;
    }

    /**
     * Feeds onResult2.
     */
    public ActivityCallback(AdItem adItem, Object result) {
        kind = 1;
        target = adItem;
        arg = result;
    }

    public ActivityCallback(SupportFragment fragment, String eventTag) {
        kind = 12;
        target = fragment;
        arg = eventTag;
    }

    public ActivityCallback(AdNetworkAdapterBase videoAd, AdResponse adResponse) {
        kind = 26;
        target = videoAd;
        arg = adResponse;
    }

    /**
     * Feeds onCoinSelected.
     */
    public ActivityCallback(CoinListDialog dialog, Context context) {
        kind = 4;
        target = dialog;
        arg = context;
    }

    /**
     * Feeds onResult(boolean, Object) kind 7.
     */
    public ActivityCallback(GamesViewModel model, List items) {
        kind = 7;
        target = model;
        arg = items;
    }

    public ActivityCallback(TopUsersFragment fragment, User user) {
        kind = 13;
        target = fragment;
        arg = user;
    }

    /**
     * Feeds onSelectionChanged.
     */
    public ActivityCallback(TextItemAdapter.TextItemHolder holder, TrickTextItem item) {
        kind = 2;
        target = holder;
        arg = item;
    }

    public ActivityCallback(TrickFragment fragment, List page) {
        kind = 15;
        target = fragment;
        arg = page;
    }

    public ActivityCallback(FensaNexFragment fragment, TrickData trickData) {
        kind = 16;
        target = fragment;
        arg = trickData;
    }

    /**
     * Feeds onConnected kind 8.
     */
    public ActivityCallback(ModifyAvatarFragment fragment, File file) {
        kind = 8;
        target = fragment;
        arg = file;
    }

    public ActivityCallback(fensanex.FensaNexFragment fragment, GameTitle gameTitle) {
        kind = 17;
        target = fragment;
        arg = gameTitle;
    }

    public ActivityCallback(TrickEditFragment fragment, List list) {
        kind = 9;
        target = fragment;
        arg = list;
    }

    /**
     * Feeds the default branch of onResult(boolean, Object).
     */
    public ActivityCallback(UserViewModel model, User user) {
        kind = 19;
        target = model;
        arg = user;
    }

    public ActivityCallback(AccountViewModel viewModel, SelectionHolder holder) {
        kind = 20;
        target = viewModel;
        arg = holder;
    }

    /**
     * Feeds createCall(MainApi, Integer, Integer).
     */
    public ActivityCallback(RingtoneLoader source, Integer extraId) {
        kind = 11;
        target = source;
        arg = extraId;
    }

    public ActivityCallback(CommentFragment fragment, IntPair reference) {
        kind = 5;
        target = fragment;
        arg = reference;
    }

    /**
     * Hands this whole instance to CallbackHelper, so the helper sees kind, target and arg.
     */
    @Override
    public void onRefresh() {
        CallbackHelper.handleRefresh(this);
    }

    /**
     * Same delegation as onRefresh, with the fragment and status passed along.
     */
    @Override
    public void onGameChosen(BaseFragment fragment, GameWrapper status) {
        CallbackHelper.handleGameChosen(this, fragment, status);
    }

    /**
     * EditTextL11n's selection: the target must be a TextItemAdapter.TextItemHolder and the arg a
     * TrickTextItem, or the casts throw. Only the selection start is forwarded.
     */
    @Override
    public void onSelectionChanged(int selStart) {
        TextItemAdapter.TextItemHolder holder = (TextItemAdapter.TextItemHolder) target;
        TrickTextItem item = (TrickTextItem) arg;
        // With no callback on the holder, selection changes are dropped.
        function.Transformer<TextItemAdapter.TextItemKey, Void> onSelection = holder.callback;
        if (onSelection != null) {
            // The key pairs the item's uuid with the new selection start.
            onSelection.apply(new TextItemAdapter.TextItemKey(item.uuid, selStart));
        }
    }
}
