/*
 * Adapts one target object to many listener, observer and factory interfaces at once: each
 * constructor stores a kind number with the target, and each interface method casts target to the
 * type it needs and then forwards to it or acts on it. Methods that serve several constructors
 * switch on kind. The rest assume one kind and cast without checking, so a call that doesn't match
 * the constructor used fails with ClassCastException. Paths run from home-section clicks to opened
 * fragments, from LiveData updates to adapter diffs, from paged sources to Retrofit calls, and
 * from database runners to DAO writes.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.EventPoster;
import com.zenlavio.console.activity.main.MainEventHandler;
import com.zenlavio.console.activity.main.MainViewModel;
import com.zenlavio.console.adUtils.LinkOpener;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.GameTitle;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.User;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import account.screen.AuthState;
import account.screen.AuthViewModel;
import account.screen.ButtonStateModel;
import api.MainApi;
import app.adapters.ConsoleGridAdapter;
import app.adapters.ItemListAdapter2;
import avatar.AvatarViewModel;
import app.billing.model.AdvertisementItem;
import app.billing.model.DataResponse;
import app.billing.model.ItemData;
import app.billing.model.ObservableValue;
import app.billing.model.PurchaseResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.TotalResponse;
import app.billing.model.TrickTextData;
import app.comments.CommentSession;
import app.consoles.ConsolesFragment;
import app.data.DbRunner;
import app.data.section.GameTitleSection;
import app.data.section.HomeData;
import app.data.section.HomeSection;
import app.data.section.RankingSection;
import app.data.section.TrickSection;
import app.data.section.UserSection;
import app.deeplink.DeepLinkHandler;
import app.dialog.BaseGridDialog;
import app.dialog.CoinListDialog;
import app.dialog.DialogFactory;
import app.dispatch2.WrappedCallback;
import app.donators.DonatorsLoader;
import app.error.ValidationError;
import app.faq.FaqFragment;
import app.faq2.FaqRepository;
import app.faq3.AnsweredQuestion;
import app.gameinfo.GameInfoState;
import app.home.HomeFragment;
import app.binding2.BindingAdapter;
import app.binding2.BindingItem;
import app.main.listeners.TrickEditState;
import app.menu.PopupMenus;
import app.menu2.MenuItem2;
import app.paging.PagedListSource;
import app.rewards.RewardedVideoFragment;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;
import app.topgames.TopGamesState;
import app.trick.TrickDetailFragment;
import app.sylevan.GameTitleTricksFragment;
import app.tricks.TrickSource;
import app.userdetail.UserDetailFragment;
import gamelist.adapter.ItemDiffCallback;
import gamelist.adapter.LayoutAnimationHelper;
import gamelist.adapter.ListDiffCallback;
import info.NotificationsSource;
import liveevent.EventBus;
import session.StateStore;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;
import net.ellazo.RetryingRequest;
import net.ellazo.RingtoneDownloader;
import com.zenlavio.console.object.RingtoneProcess;
import store.links.StoreLinks;
import ui.faq.FaqAskFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class MultiCallback implements DbRunner.DbAction, DbRunner.DbQuery, RetryingRequest.ResultCallback, CoinListDialog.CoinSelectListener, BaseGridDialog.ItemFilter, EditTextL11n.OnCloseListener, PopupMenu.OnMenuItemClickListener, RingtoneDownloader.DownloadListener, callback.Callback, AuthViewModel.Navigator, PagedListSource.RequestFactory, PagedListSource.StatusListener, PagedListSource.ChangeListener, Observer, StoreLinks.StoreLinkCallback, PagedListSource.ListCallback, DbRunner.ResultCallback, ApiLiveData.ServiceCallFactory {
    /**
     * Set only by the constructors, with values from 0 to 29 and some numbers unused.
     * handleSignIn, onChanged and the onResult overloads taking an Object or a boolean and an
     * Object branch on it, and each switch's default branch takes every kind not named in its
     * cases.
     */
    public final int kind;
    /**
     * Held as Object so one field serves every kind, and each method casts it to the single type
     * its kind expects. A constructor may store null, which the GoogleSignInAccount case allows
     * for.
     */
    public final Object target;

    /**
     * Kind 5: hands the index to the BaseGridDialog.ItemSelectListener target and then returns
     * true for every index.
     */
    @Override
    public boolean accept(int i) {
        ((BaseGridDialog.ItemSelectListener) this.target).onItemSelected(i);
        return true;
    }

    /**
     * Kind 15 posts the signed-in account's ID token together with the payload's resetFlow flag.
     * Any other kind treats target as a MenuItem2 array and payload as a FlaggedLiveData.
     */
    public void handleSignIn(Object payload) {
        switch (this.kind) {
            case 15:
                {
                    GoogleSignInAccount account = (GoogleSignInAccount) target;
                    AuthState uiState = (AuthState) payload;
                    // A null account, which the constructor accepts, posts nothing.
                    if (account != null) {
                        EventPoster.post(account.getIdToken(), 1, uiState.resetFlow);
                    }
                    return;
                }
            default:
                {
                    MenuItem2[] items = (MenuItem2[]) target;
                    FlaggedLiveData liveData = (FlaggedLiveData) payload;
                    int flag = GameInfoState.MarketItemsTask.DEFAULT_FLAG;
                    // This is a plain field write into the holder: it runs no setter, so this line
                    // notifies nothing.
                    liveData.holder.value = items;
                    return;
                }
        }
    }

    /**
     * Kind 2: turns a DbAction into a DbQuery by running the target's apply2 on the same database.
     * The query result is always null, so a caller of this query only gets the side effect.
     */
    @Override
    public Object query(AppDB db) {
        DbRunner.DbAction action = (DbRunner.DbAction) target;
        Executor executor = DbRunner.executor;
        action.apply2(db);
        return null;
    }

    /**
     * Handles clicks on home sections, with kind picking the section type. Each branch reports
     * analytics on its section first and then navigates using the clicked item.
     */
    @Override
    public void onResult(Object param) {
        switch (this.kind) {
            case 10:
                {
                    // Kind 10: the clicked advertisement's link opens through LinkOpener with the
                    // application context rather than an activity context.
                    HomeSection homeSection = (RankingSection) target;
                    AdvertisementItem item = (AdvertisementItem) param;
                    int type = RankingSection.TYPE;
                    homeSection.dispatchAnalytics();
                    LinkOpener.openLink(MainApplication.getAppContext(), item.getLink(), false);
                    return;
                }
            case 11:
                {
                    // Kind 11: the game title travels as a Parcelable argument of a new
                    // GameTitleTricksFragment.
                    HomeSection bannerSection = (GameTitleSection) target;
                    GameTitle gameTitle = (GameTitle) param;
                    int type = GameTitleSection.TYPE;
                    bannerSection.dispatchAnalytics();
                    int counter = GameTitleTricksFragment.counter;
                    Bundle bundle = new Bundle();
                    // The fragment gets the title only under this key, so renaming it here has to
                    // be matched wherever the argument is read back.
                    bundle.putParcelable("arg_key", gameTitle);
                    Fragment fragment = new GameTitleTricksFragment();
                    fragment.setArguments(bundle);
                    EventBus.openFragment(false, false, true, fragment);
                    return;
                }
            case 12:
                {
                    HomeSection trickSection = (TrickSection) target;
                    Trick trick = (Trick) param;
                    int type = TrickSection.TYPE;
                    trickSection.dispatchAnalytics();
                    // Kind 12 passes the Trick object itself to TrickDetailFragment.newInstance,
                    // while kind 13 below passes only the user's id.
                    EventBus.openFragment(true, false, true, TrickDetailFragment.newInstance(trick));
                    return;
                }
            default:
                {
                    // Kind 13 and any other kind land here, and they need a UserSection target and
                    // a User payload.
                    HomeSection userSection = (UserSection) target;
                    User user = (User) param;
                    int type = UserSection.TYPE;
                    userSection.dispatchAnalytics();
                    EventBus.openFragment(false, true, true, UserDetailFragment.newInstance(user.getUserId()));
                    return;
                }
        }
    }

    /**
     * Kind 4: a coin product whose sku is exactly "FREE", case-sensitive, opens the rewarded-video
     * screen instead of reaching the listener. Every other product goes to the listener, and a
     * null sku throws NullPointerException at the equals call.
     */
    @Override
    public void onCoinSelected(ItemData coinProduct) {
        DialogFactory.ItemSelectListener listener = (DialogFactory.ItemSelectListener) target;
        if (coinProduct.sku.equals("FREE")) {
            EventBus.openFragmentClass(true, true, true, RewardedVideoFragment.class);
        } else {
            listener.onItemSelected(coinProduct);
        }
    }

    @Override
    public void onResponse(long bytesRead, long contentLength, boolean done) {
        // kind 9: the download progress of the target's ringtone, handed to its download target.
        RingtoneDownloader downloader = (RingtoneDownloader) target;
        // Every progress callback builds a fresh process object, keyed by the downloader's index
        // and the ringtone's id, with its other two fields starting null.
        RingtoneProcess process = new RingtoneProcess(downloader.index, downloader.ringtone.getId(), null, null);
        // Completion wins over the byte counts: done always reports 100 and sets enabledFlag,
        // whatever bytesRead says.
        if (done) {
            process.enabledFlag = Boolean.TRUE;
            process.extraValue = 100;
        } else if (contentLength > 0) {
            // Multiplies in long before dividing, so large byte counts don't overflow, and the
            // result truncates toward zero. For example, 2500 of 10000 bytes gives 250000 / 10000
            // = 25, and 999 of 10000 gives 9.
            process.extraValue = (int) (bytesRead * 100L / contentLength);
        }
        downloader.target.onDownloading(downloader.ringtone, process);
    }

    /**
     * Kind 17: forwards each load status unchanged to the TrickSource's bookmarks holder.
     */
    @Override
    public void onStatus(MenuItemSpec state) {
        ((TrickSource) target).bookmarks.postValue(state);
    }

    /**
     * Kind 3: handles a purchase-check response. Failures, null data and non-default result codes
     * are ignored, and no message is shown for them.
     */
    @Override
    public void onResult(ApiResource result) {
        DeepLinkHandler.CongratulationCallback callback = (DeepLinkHandler.CongratulationCallback) target;
        if (result.isSuccess()) {
            Object purchaseResponse = result.data;
            if (purchaseResponse != null && ((PurchaseResponse) purchaseResponse).isResultCodeDefault()) {
                ((PurchaseResponse) result.data).acceptPurchase();
                // Matches "vip" in any letter case, and a null message simply fails the check.
                if ("vip".equalsIgnoreCase(((PurchaseResponse) result.data).getPurchaseMessage())) {
                    if (((PurchaseResponse) result.data).isCongratulated()) {
                        // Requires the callback to be a MainEventHandler; any other
                        // CongratulationCallback throws ClassCastException here.
                        MainViewModel viewModel = ((MainEventHandler) callback).activity.mainViewModel;
                        // An activity that has no view model yet skips the refresh.
                        if (viewModel != null) {
                            viewModel.notifyUpdate();
                        }
                    } else {
                        // When the purchase is not yet congratulated, the VIP-success string
                        // resource is posted through EventBus instead of refreshing the view
                        // model.
                        EventBus.post(0, ResourceMessage.ofResource(R.string.vip_mode_purchase_success));
                    }
                }
            }
        }
    }

    /**
     * Kind 18: only a true flag stores the total, using setValue. With false the payload is
     * dropped, so the last stored total stays.
     */
    @Override
    public void onChange(boolean flag, Object payload) {
        DonatorsLoader donatorsLoader = (DonatorsLoader) target;
        TotalResponse total = (TotalResponse) payload;
        if (flag) {
            donatorsLoader.donatorsLiveData.setValue(total);
        }
    }

    /**
     * Kind 24: fills in labels in place on the given Game objects and returns nothing.
     */
    @Override
    public void onItems(List payload) {
        TopGamesState topGames = (TopGamesState) target;
        // Fills in labels for games that don't have them yet
        for (Game game : (List<Game>) payload) {
            // Only null fields are filled, so a value that is already set is kept. The status
            // comes from the first rating label and the note from the second, both looked up in
            // the same categoryNames.
            if (game.userStatus == null) {
                game.setUserStatus(topGames.categoryNames.get(game.getRating1Label()), false);
            }
            if (game.userNote == null) {
                game.setUserNote(topGames.categoryNames.get(game.getRating2Label()), false);
            }
        }
    }

    /**
     * Kind 29: builds the request for the NotificationsSource, sent with a fixed action string and
     * the source's type. TaskDispatcher kind 3 starts the call with this callback.
     */
    @Override
    public retrofit2.Call createCall(MainApi service) {
        return service.setPriority("sn_all_notif", ((NotificationsSource) target).sourceType);
    }

    /**
     * Kind 16: requests one page of a game's comments, using the stored session token, the
     * session's game id, and the offset and limit that the paged source hands in for each page.
     */
    @Override
    public retrofit2.Call createCall(MainApi service, Integer offset, Integer limit) {
        CommentSession session = (CommentSession) target;
        return service.listGameComments(StateStore.getToken(), "ga_cm_lst", session.game.getGameId(), offset, limit, 100);
    }

    /**
     * Kind 27 updates the avatar's pending result, and the default branch (kind 28 and any other)
     * sets the trick edit result. In both branches a false flag leaves the state unchanged.
     */
    @Override
    public void onResult(boolean z, Object obj) {
        switch (this.kind) {
            case 27:
                {
                    AvatarViewModel avatarViewModel = (AvatarViewModel) this.target;
                    String next = (String) obj;
                    if (z) {
                        androidx.databinding.ObservableField pendingResult = avatarViewModel.pendingResult;
                        // Compares references, not contents: the same String object is skipped,
                        // but an equal yet distinct String is set again and notified.
                        if (next != pendingResult.get()) {
                            pendingResult.set(next);
                            pendingResult.notifyChange();
                        }
                    }
                    return;
                }
            default:
                {
                    TrickEditState state = (TrickEditState) this.target;
                    TrickTextData next = (TrickTextData) obj;
                    if (z) {
                        state.trickResult.setValue(next);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 8: passes only the item id on. Returning false tells PopupMenu the click was not
     * consumed here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ((PopupMenus.OnMenuItemClickListener) this.target).onMenuItemClick(item.getItemId());
        return false;
    }

    /**
     * A LiveData observer whose kind picks the screen it updates. Every branch ignores a null
     * value except kind 21, which needs a non-null ApiResource.
     */
    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 19:
                {
                    Fragment fragment = (FaqAskFragment) target;
                    Boolean done = (Boolean) value;
                    int counter = FaqAskFragment.counter;
                    // Kind 19: closes the ask screen with a back press only for TRUE and only
                    // while the fragment is attached to an activity. Null and false do nothing.
                    if (done != null && done && fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                    return;
                }
            case 20:
                {
                    FaqFragment fragment = (FaqFragment) target;
                    AnsweredQuestion question = (AnsweredQuestion) value;
                    int counter = FaqFragment.counter;
                    if (question != null) {
                        // Kind 20: shows the question text, then diffs the question's answers into
                        // the adapter's current items.
                        fragment.listBinding.setText(question.getText());
                        ItemListAdapter2 adapter = fragment.adapter;
                        List list = question.getAnswers();
                        ListDiffCallback.applyDiff(adapter, adapter.items, list, ListDiffCallback.DEFAULT);
                        fragment.showMessageText(null, true, null);
                    }
                    return;
                }
            case 21:
                {
                    FaqRepository repository = (FaqRepository) target;
                    ApiResource resource = (ApiResource) value;
                    // Kind 21: only a successful response with the default result code replaces
                    // the FAQ list; anything else keeps the previous list.
                    if (resource.isSuccess() && ((DataResponse) resource.data).isResultCodeDefault()) {
                        List list = (List) ((DataResponse) resource.data).getData();
                        repository.faqList.setValue(repository.mapItems(list));
                    }
                    return;
                }
            case 25:
                {
                    HomeFragment fragment = (HomeFragment) target;
                    HomeData data = (HomeData) value;
                    int counter = HomeFragment.counter;
                    if (data != null) {
                        // Every section gets the NESTED diff callback before the outer list is
                        // built, while the outer list itself is diffed with DEFAULT.
                        Iterator iterator = data.getPackages().iterator();
                        while (iterator.hasNext()) {
                            ((HomeSection) iterator.next()).diffCallback = ListDiffCallback.NESTED;
                        }
                        BindingAdapter adapter = fragment.adapter;
                        ArrayList list = new ArrayList<>();
                        List sections = data.getPackages();
                        // Header first, then each visible section's title and content rows
                        if (data.hasAlert()) {
                            // Type -2 marks the header row, which wraps the whole HomeData, and
                            // type -1 marks a section title, which wraps its section.
                            list.add(new BindingItem(-2, new WrappedCallback(data)));
                        }
                        for (HomeSection section : (List<HomeSection>) sections) {
                            // A section whose hasAlert is false adds no rows at all, not even a
                            // title. For example, an alert, a section A with a title and items,
                            // and a section B without an alert give [header, A title, A pager].
                            if (!section.hasAlert()) {
                                continue;
                            }
                            if (section.hasTitle()) {
                                list.add(new BindingItem(-1, new WrappedCallback(section)));
                            }
                            if (section.hasItems()) {
                                // A new pager item is created on every update, and the fragment is
                                // passed in to it.
                                list.add(section.createPager(fragment));
                            }
                        }
                        ListDiffCallback.applyDiff(adapter, adapter.items, list, ListDiffCallback.DEFAULT);
                    }
                    return;
                }
            default:
                {
                    ConsolesFragment fragment = (ConsolesFragment) target;
                    List list = (List) value;
                    int counter = ConsolesFragment.counter;
                    if (list != null) {
                        // Kind 26 and any other kind: the layout animation is refreshed for every
                        // non-null list, even an empty one, but the flag is posted only for a
                        // non-empty list.
                        LayoutAnimationHelper.refreshLayoutAnimation(fragment.recyclerView);
                        if (list.size() != 0) {
                            EventBus.postFlag(false);
                        }
                        // If no adapter is attached, the new list is not applied.
                        if (fragment.recyclerView.getAdapter() != null) {
                            ConsoleGridAdapter adapter = (ConsoleGridAdapter) fragment.recyclerView.getAdapter();
                            ListDiffCallback.applyDiff(adapter, adapter.consoles, list, ItemDiffCallback.DEFAULT);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Kind 0: stores the ValidationError target through the history DAO, on whichever thread calls
     * this method.
     */
    @Override
    public void apply2(AppDB db) {
        ValidationError error = (ValidationError) target;
        db.getHistoryDao().insert(error);
    }

    /**
     * Each constructor fixes kind for its target's declared type. The switching methods test only
     * kind, never the target's runtime class.
     */
    public MultiCallback(PopupMenus.OnMenuItemClickListener listener) {
        this.kind = 8;
        this.target = listener;
    }

    public MultiCallback(TrickSource dataConfig) {
        this.kind = 17;
        this.target = dataConfig;
    }

    public MultiCallback(DonatorsLoader donatorsLoader) {
        this.kind = 18;
        this.target = donatorsLoader;
    }

    public MultiCallback(RingtoneDownloader downloader) {
        this.kind = 9;
        this.target = downloader;
    }

    public MultiCallback(FaqAskFragment fragment) {
        this.kind = 19;
        this.target = fragment;
    }

    /**
     * Accepts null, and handleSignIn then posts nothing.
     */
    public MultiCallback(GoogleSignInAccount acct) {
        this.kind = 15;
        this.target = acct;
    }

    public MultiCallback(FaqFragment fragment) {
        this.kind = 20;
        this.target = fragment;
    }

    public MultiCallback(FaqRepository repository) {
        this.kind = 21;
        this.target = repository;
    }

    /**
     * Kind 7 is the kind onClose expects.
     */
    public MultiCallback(ObservableValue observableValue) {
        this.kind = 7;
        this.target = observableValue;
    }

    /**
     * Kind 2 backs query.
     */
    public MultiCallback(DbRunner.DbAction action) {
        this.kind = 2;
        this.target = action;
    }

    public MultiCallback(DeepLinkHandler.CongratulationCallback callback) {
        this.kind = 3;
        this.target = callback;
    }

    public MultiCallback(GameInfoState.MarketItemsTask task) {
        this.kind = 22;
        this.target = task;
    }

    public MultiCallback(DialogFactory.ItemSelectListener listener) {
        this.kind = 4;
        this.target = listener;
    }

    public MultiCallback(BaseGridDialog.ItemSelectListener listener) {
        this.kind = 5;
        this.target = listener;
    }

    public MultiCallback(ValidationError error) {
        this.kind = 0;
        this.target = error;
    }

    public MultiCallback(TopGamesState topGamesState) {
        this.kind = 24;
        this.target = topGamesState;
    }

    public MultiCallback(RankingSection section) {
        this.kind = 10;
        this.target = section;
    }

    public MultiCallback(GameTitleSection section) {
        this.kind = 11;
        this.target = section;
    }

    public MultiCallback(TrickSection section) {
        this.kind = 12;
        this.target = section;
    }

    /**
     * Kind 13 has no case of its own and reaches the default branch of onResult.
     */
    public MultiCallback(UserSection section) {
        this.kind = 13;
        this.target = section;
    }

    public MultiCallback(HomeFragment fragment) {
        this.kind = 25;
        this.target = fragment;
    }

    public MultiCallback(ConsolesFragment fragment) {
        this.kind = 26;
        this.target = fragment;
    }

    public MultiCallback(AvatarViewModel avatarViewModel) {
        this.kind = 27;
        this.target = avatarViewModel;
    }

    public MultiCallback(TrickEditState trickEditState) {
        this.kind = 28;
        this.target = trickEditState;
    }

    public MultiCallback(NotificationsSource notificationsSource) {
        this.kind = 29;
        this.target = notificationsSource;
    }

    /**
     * Kind 14 serves forwardIndex.
     */
    public MultiCallback(ButtonStateModel model) {
        this.kind = 14;
        this.target = model;
    }

    /**
     * Kind 16 serves the paged comment call.
     */
    public MultiCallback(CommentSession session) {
        this.kind = 16;
        this.target = session;
    }

    /**
     * Kind 14: hands the index straight to the ButtonStateModel as its type.
     */
    public void forwardIndex(int i) {
        ((ButtonStateModel) this.target).setType(i);
    }

    /**
     * EditTextL11n's close: the target must be an ObservableValue, or the cast throws.
     */
    @Override
    public void onClose() {
        ((ObservableValue) this.target).setEnabled(false);
    }
}
