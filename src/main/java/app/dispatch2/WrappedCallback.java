/*
 * Acts as one callback object for many listener and factory interfaces. Each constructor stores a
 * fixed kind code and a target object, and every callback method casts target to the type that
 * kind implies before acting on it. The methods that serve several kinds (handleVoidResult2,
 * getItem, apply2, bind) switch on kind, and the rest assume the target of a single kind. The kind
 * must match the method that is called, because a mismatched target fails its cast with
 * ClassCastException. Results leave through LiveData setters, the event bus that opens fragments,
 * adapter notifications and DAO writes on the database passed in.
 */
package app.dispatch2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.activity.main.MainViewModel;
import com.zenlavio.console.activity.main.MainViewModel2;
import com.zenlavio.console.adUtils.AdHolderRegistry;
import com.zenlavio.console.adUtils.InterstitialAdManager;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ListUtils;
import com.zenlavio.console.notification.NotificationIntentObj;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.LinkItem;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickTextItem;
import com.zenlavio.console.object.User;
import com.google.android.gms.ads.nativead.NativeAd;

import app.dispatch.LiveDataHelper;
import app.dispatch.UserStats;

import app.binding.GuidelineBinding;
import app.binding.TitleBinding3;

import app.billing.model.ConfigResponse;
import app.billing.model.TrickJudgeSettings;
import app.billing.model.UpdateInfo;

import ir.tapsell.plus.AppHelpers;

import java.util.List;

import app.adapters.TrickAdapter;
import app.adapters.MainTextAdapter;
import app.adapters.TextItemAdapter;
import app.adapters.RingtoneAdapter;

import gamelist.adapter.ItemSource;

import app.ringtones.RingtoneAction;
import app.ringtones.RingtoneListFragment;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;
import pritemex.PriteMexHelper;
import app.adapters.ClickableItemAdapter;
import app.binding2.BindingItem;
import app.menu.PopupMenus;
import app.data.DbRunner;
import app.data.section.HomeData;
import app.data.section.HomeSection;
import app.data.section.Alert;
import app.listing.ListingAdapter;
import app.listing.DiffListingAdapter;
import app.adapter.GridTrickAdapter;
import app.userlist.UserAdapter;
import app.userlist.UserPagingAdapter;
import app.error.NetworkError;
import app.error.AuthError;
import app.error.ServerError;
import app.error.TimeoutError;
import app.error.ParseError;
import app.core.error.NullContextException;
import app.auth.ConsoleAccountManager;
import app.prefs.PrefRemover;
import app.trick.TrickDetailFragment;
import app.sylevan.GameTricksFragment;
import app.userdetail.UserDetailFragment;
import account.screen.AccountFragment;
import account.ProfileFragment;
import liveevent.EventBus;
import api.MainApi;
import messages.Message;
import app.time.SyncDate;
import session.StateStore;
import retrofit2.Call;
import java.util.function.Function;
import app.recycler.RecyclerSupport;
import app.state2.FlaggedLiveData;

public final class WrappedCallback implements ApiLiveData.ServiceCallFactory, Observer, PriteMexHelper.VipDismissListener, InterstitialAdManager.InterstitialListener, NativeAd.OnNativeAdLoadedListener, ClickableItemAdapter.OnItemSelectListener, BindingItem.ItemBinder, RingtoneAdapter.RingtoneHolder.RingtoneItemListener, PopupMenus.OnMenuItemClickListener, RecyclerSupport.ItemListener, app.touch.GridTouchHelper.ItemClickListener, MainTextAdapter.CheckListener, TextItemAdapter.TextItemListener, ItemSource, DbRunner.DbAction {

    /**
     * Chooses the branch that the switching methods take. The constructor sets it once from the
     * argument type, e.g. a ConfigResponse gives 26, which apply2 reads to replace the config
     * tables.
     */
    public final int kind;

    /**
     * The object this callback works on. The constructor fixes its runtime type, and that type
     * must match the cast in whichever method runs.
     */
    public final Object target;

    /**
     * Handles a delivered value for kind 2, kind 3, and every other kind through the default
     * branch, which the Intent constructor (kind 4) reaches. Each branch casts value to the type
     * it expects.
     */
    public void handleVoidResult2(Object value) {
        LinkItem linkItem;
        Intent intent;
        MainViewModel2 viewModel2;
        switch (kind) {

            case 2:
                UpdateInfo updateInfo = ((UpdateInfo) target);
                FlaggedLiveData liveData = (FlaggedLiveData) value;
                // Writes the captured UpdateInfo into the holder before setActive, so the value is
                // already in place when the data is marked active.
                liveData.holder.value = updateInfo;
                liveData.setActive();
                return;

            case 3:
                MainViewModel mainViewModel = ((MainViewModel) target);
                viewModel2 = (MainViewModel2) value;
                // Reads the page state's link item. If its click listener is set, it is invoked
                // with a null view, so that listener must not depend on its view argument.
                linkItem = mainViewModel.pageState;
                viewModel2.getClass();
                if (linkItem.iconResId != null) {
                    linkItem.type.ordinal();
                }
                View.OnClickListener clickListener = linkItem.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(null);
                    return;
                }
                return;

            default:
                // Handles a launch intent in three independent steps: a notification payload, an
                // add-account request and a pinned shortcut. Each extra is removed after handling,
                // so processing the same intent again does not repeat the action.
                intent = ((Intent) target);
                viewModel2 = ((MainViewModel2) value);
                viewModel2.getClass();
                // A null intent skips all three steps.
                if (intent != null) {
                    // Only a NotificationIntentObj stored under notif_arg_key is forwarded and
                    // removed. Any other parcelable under that key stays in the intent.
                    if (intent.getExtras() != null && (intent.getExtras().getParcelable("notif_arg_key") instanceof NotificationIntentObj)) {

                        NotificationIntentObj obj = (NotificationIntentObj) intent.getParcelableExtra("notif_arg_key");
                        viewModel2.notificationIntent.setValue(new Message<>(obj));

                        intent.removeExtra("notif_arg_key");
                    }
                    // The addAccount flag opens the profile screen when the account manager
                    // reports verified. Otherwise it opens the account screen and passes the whole
                    // intent as its response_arg.
                    if (intent.getBooleanExtra("addAccount", false)) {
                        boolean verified;
                        try {
                            verified = ConsoleAccountManager.getInstance().isVerified(null);
                        } catch (NullContextException e) {
                            AppHelpers.report(e);
                            verified = false;
                        }
                        if (verified) {
                            EventBus.openFragmentClass(true, false, true, ProfileFragment.class);
                        } else {
                            int defaultFlag = AccountFragment.DEFAULT_FLAG;

                            Bundle arg = new Bundle();
                            Fragment f = new AccountFragment();
                            arg.putParcelable("response_arg", intent);
                            f.setArguments(arg);
                            EventBus.openFragment(true, false, false, f);
                        }
                        intent.removeExtra("addAccount");
                    }

                    // A pinned shortcut carries a kind string and an int value, and a missing
                    // value reads as 0. psk_user_details opens user details for that id, and
                    // psk_game_tricks opens the tricks of a Game built from the id. Any other kind
                    // opens nothing.
                    String shortcutKind = intent.getStringExtra("pinned_shortcut_kind");
                    if (shortcutKind != null) {
                        int val = intent.getIntExtra("pinned_shortcut_val", 0);
                        if (!shortcutKind.equals("psk_user_details")) {
                            if (shortcutKind.equals("psk_game_tricks")) {
                                Game game = new Game(val);

                                Bundle args = new Bundle();
                                args.putParcelable("arg_key", game);
                                Fragment f2 = new GameTricksFragment();
                                f2.setArguments(args);
                                EventBus.openFragment(false, false, true, f2);
                            }
                        } else {
                            EventBus.openFragment(false, false, true, UserDetailFragment.newInstance(val));
                        }
                    }
                    // Both shortcut extras are removed even when no shortcut kind was present.
                    intent.removeExtra("pinned_shortcut_kind");
                    intent.removeExtra("pinned_shortcut_val");
                }
                break;
        }
    }

    @Override
    public void onDismissed() {
        // Clears binding variable 4 and sets variable 96 to false. executePendingBindings then
        // applies them at once instead of on the next frame.
        ViewDataBinding binding = ((ViewDataBinding) target);
        binding.setVariable(4, null);
        binding.setVariable(96, Boolean.FALSE);
        binding.executePendingBindings();
    }

    @Override
    public void onChecked(boolean z) {
        // Checking the box unchecks every footer item. Unchecking leaves the footer alone.
        MainTextAdapter mainTextAdapter = ((MainTextAdapter) target);
        mainTextAdapter.getClass();
        if (z) {
            mainTextAdapter.footer.uncheckAll();
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the row at position i from the adapter that the kind names. Plain adapters index
        // their items list directly, and paged adapters go through pagedItem. Kind 22 falls to the
        // default branch, so any unlisted kind also casts target to UserPagingAdapter.
        switch (kind) {
            case 17:
                return ((ListingAdapter) target).items.get(i);
            case 18:
                return pagedItem((DiffListingAdapter) target, i);
            case 19:
                return ((app.adapter.TrickAdapter) target).items.get(i);
            case 20:
                return pagedItem((GridTrickAdapter) target, i);
            case 21:
                return ((UserAdapter) target).items.get(i);
            default:
                return pagedItem((UserPagingAdapter) target, i);
        }
    }

    /** The adapter's row as PagedListAdapter.getItem gives it: loads around the position first. */
    private static Object pagedItem(PagedListAdapter<?, ?> adapter, int i) {
        // Expects that a list has already been submitted. loadAround marks position i as accessed
        // so nearby pages can load, and then get reads the row, which can be null for a
        // placeholder.
        PagedList<?> list = adapter.getCurrentList();
        list.loadAround(i);
        return list.get(i);
    }

    @Override
    public void apply2(AppDB db) {
        // Runs one database action chosen by kind. Kinds 23 to 25 and 27 save the single target
        // through its DAO, 26 replaces the config tables, and 28 posts status values. Every other
        // kind, including 29 from the ParseError constructor, inserts a profile row.
        switch (kind) {
            case 23:
                db.getInfoNotifDao().save(((NetworkError) target));
                return;
            case 24:
                db.getSettingsDao().insert(((TimeoutError) target));
                return;
            case 25:
                db.getOptionDao().save(((ServerError) target));
                return;
            case 26:
                ConfigResponse configResponse = (ConfigResponse) target;
                // Each config list replaces its table only when the list is non-empty: the table
                // is cleared and then refilled. An empty list therefore keeps the rows stored
                // earlier, and the five lists are handled independently.
                if (!ListUtils.isEmpty(configResponse.getConsoles())) {
                    db.getDataInfoNotifDao().deleteAll();
                    db.getDataInfoNotifDao().insertAll(configResponse.getConsoles());
                }
                if (!ListUtils.isEmpty(configResponse.getGeneralItems())) {
                    db.getInfoNotifImportantDao().clear();
                    db.getInfoNotifImportantDao().insert(configResponse.getGeneralItems());
                }
                if (!ListUtils.isEmpty(configResponse.getRatings())) {
                    db.getInfoNotifGenericDao().clear();
                    db.getInfoNotifGenericDao().insertAll(configResponse.getRatings());
                }
                if (!ListUtils.isEmpty(configResponse.getSocialItems())) {
                    db.getSocialAccountDao().deleteAll();
                    db.getSocialAccountDao().insertAll(configResponse.getSocialItems());
                }
                if (!ListUtils.isEmpty(configResponse.getFensaNexOptions())) {
                    db.getInfoNotificationDao().deleteAll();
                    db.getInfoNotificationDao().insertAll(configResponse.getFensaNexOptions());
                    return;
                }
                return;
            case 27:
                db.getTrickTextDao().save(((AuthError) target));
                return;
            case 28:
                // Posts up to four status strings. 716 carries the latest judge id when one is
                // set, and 715 carries the sync time when a notification was shown. When a delay
                // is set, 717 carries that time and 718 carries withDelay applied to it.
                TrickJudgeSettings targer = (TrickJudgeSettings) target;
                if (targer.getLatestJudgeId() != null) {
                    LiveDataHelper.postStatus(716, String.valueOf(targer.getLatestJudgeId()));
                }
                // One int snapshot of SyncDate.now() is taken, so 715, 717 and 718 all carry the
                // same time.
                int offsetDate = (int) SyncDate.now();
                if (targer.isNotifShown()) {
                    LiveDataHelper.postStatus(715, String.valueOf(offsetDate));
                }

                if (targer.hasDelay()) {
                    LiveDataHelper.postStatus(717, String.valueOf(targer.hasDelay() ? Integer.valueOf(offsetDate) : null));
                    LiveDataHelper.postStatus(718, String.valueOf(targer.withDelay(offsetDate)));
                    return;
                }
                return;

            default:
                ParseError parseError = (ParseError) target;
                db.getProfileDao().insert(parseError);
                return;
        }
    }

    @Override
    public Call createCall(MainApi mainApi) {
        // Builds the approval call from the first element of the array, so an empty array throws
        // ArrayIndexOutOfBoundsException. Apart from that element and the current StateStore
        // value, every argument is fixed.
        String[] data = ((String[]) target);
        return mainApi.submitApproval("stu", StateStore.current(), 20201, null, null, data[0]);
    }

    @Override
    public void onItemClick(View view, int i) {
        // Callers must pass a valid position in a non-empty list, because the detail screen is
        // opened with a new Trick holding only the id of the trick found.
        TrickAdapter trickAdapter = (TrickAdapter) target;
        trickAdapter.getClass();
        Trick trick = null;
        if (i >= 0) {
            List<Trick> list = trickAdapter.tricks;
            if (list != null && list.size() != 0) {
                trick = trickAdapter.tricks.get(i);
            }
        }
        EventBus.openFragment(false, false, true, TrickDetailFragment.newInstance(new Trick(trick.getId())));
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding) {
        // Kind 10 binds the home alert as a title row. Every other kind treats target as a
        // HomeSection and the binding as a GuidelineBinding.
        switch (kind) {
            case 10:
                HomeData homeData = ((HomeData) target);
                TitleBinding3 titleBinding3 = ((TitleBinding3) viewDataBinding);
                Alert alert = homeData.getAlert();
                // The title text is the alert's link value. A click listener that runs
                // ActionClickListener for the alert is attached only when the alert has a link.
                titleBinding3.setTitle(alert.getLink());
                if (alert.hasLink()) {
                    titleBinding3.getRoot().setOnClickListener(new ActionClickListener(alert));
                    return;
                }
                return;
            default:
                ((GuidelineBinding) viewDataBinding).setItem((HomeSection) target);
                return;
        }
    }

    public void onRingtoneAction(RingtoneAction ringtoneAction, int i) {
        // Converts the ringtone id to its adapter index and stores it as the fragment's
        // selectedPosition before the action runs. The action is then chosen by click type. This
        // method reads only a RingtoneAdapter target, which is kind 12.
        RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) target;

        RingtoneAdapter.RingtoneListener listener = ringtoneAdapter.listener;
        int indexOfId = ringtoneAdapter.indexOfId(i);

        // The adapter's listener must be a RingtoneListFragment, or this cast fails.
        RingtoneListFragment fragment = ((RingtoneListFragment) listener);
        fragment.selectedPosition = indexOfId;

        switch (ringtoneAction) {
            case CLICKED_DOWNLOAD:
                fragment.downloadRingtone();

                break;
            case CLICKED_PLAY:
                fragment.playRingtone();

                break;
            case CLICKED_PHONE_RINGTONE:
                fragment.requestSetRingtone();

                break;
            case CLICKED_DELETE_FROM_GALLERY:
                // Delete passes true to deleteRingtone. Any other action only sets
                // selectedPosition.
                fragment.deleteRingtone(true);
                return;
            default:
                break;
        }

    }

    @Override
    public void onChanged(Object obj) {
        // Handles a config API result. A null result from saveConfig does nothing. True runs the
        // config handling, and both true and false are then posted to updateFinished.
        MainViewModel2 mainViewModel2 = (MainViewModel2) target;
        ApiResource resource = (ApiResource) obj;
        mainViewModel2.getClass();
        Boolean saveConfig = androidx.lifecycle.e_2.saveConfig(resource);
        if (saveConfig != null) {
            if (saveConfig.booleanValue()) {
                ConfigResponse configResponse = (ConfigResponse) resource.data;
                User user = configResponse.getUser();
                if (user != null) {
                    // When a user is present, the user's stats are forwarded and the seven user_*
                    // keys below are removed from preferences.
                    UserStats.sendIfNamed(user.getUsername(), user.getAvatarLargeUrl(), user.getDiamonds(), user.getScore(), user.getRank(), user.getVipPlanId());

                    String[] strArr = {"user_email", "user_password", "user_username", "user_id", "user_diamond", "user_score", "user_large_avatar"};

                    int i = 0;
                    int i2 = 7;
                    // Walks all seven keys, with i2 equal to the array length.
                    while (i < i2) {
                        String str = strArr[i];

                        PrefRemover.remove(MainApplication.getAppContext(), str);
                        i++;
                    }
                }
                if (configResponse.getUser() != null && configResponse.getUser().getProfileColor() != null) {
                    // Posts the profile colour to supportMessage, wrapped in a Message.
                    mainViewModel2.supportMessage.setValue(new Message<>(configResponse.getUser().getProfileColor()));
                }


                // Builds an UpdateInfo from the version name, the features and the alt flag. It
                // then runs the update check task with an ActivityCallback that holds the view
                // model and the same info.
                UpdateInfo updateInfo = new UpdateInfo(configResponse.getVersionName(), configResponse.getAllFeatures(), configResponse.getAltNotShow());
                new MainViewModel2.UpdateCheckTask(new ActivityCallback(mainViewModel2, updateInfo)).execute(new UpdateInfo[]{updateInfo});
            }
            mainViewModel2.updateFinished.setValue(saveConfig);
        }
    }

    @Override
    public void onMenuItemClick(int i) {
        RingtoneAdapter.RingtoneHolder ringtoneHolder = ((RingtoneAdapter.RingtoneHolder) target);
        int viewType = RingtoneAdapter.RingtoneHolder.VIEW_TYPE;
        ringtoneHolder.getClass();
        if (i == 2131362838) {
            RingtoneAdapter.RingtoneHolder.RingtoneItemListener ringtoneItemListener = ringtoneHolder.listener;
            RingtoneAction action = RingtoneAction.CLICKED_PHONE_RINGTONE;
            int ringtoneId = ringtoneHolder.ringtoneId;
            ((WrappedCallback) ringtoneItemListener).onRingtoneAction(action, ringtoneId);
        } else if (i == 2131362115) {
            RingtoneAdapter.RingtoneHolder.RingtoneItemListener ringtoneItemListener2 = ringtoneHolder.listener;
            RingtoneAction action2 = RingtoneAction.CLICKED_DELETE_FROM_GALLERY;
            int ringtoneId2 = ringtoneHolder.ringtoneId;
            ((WrappedCallback) ringtoneItemListener2).onRingtoneAction(action2, ringtoneId2);
        }
    }

    /**
     * Hands the loaded native ad to the stored Function and discards its return value.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ((Function) target).apply(nativeAd);

    }

    public void onTextItemAction(int i, String uuid) {
        // Finds the item by uuid and acts only when it is found. Action 10 deletes the item, 11
        // records its uuid in text, and any other action does nothing.
        TextItemAdapter textItemAdapter = (TextItemAdapter) target;
        int indexOfUuid = TrickTextItem.indexOfUuid(textItemAdapter.items, uuid);
        if (indexOfUuid != -1) {

            if (i != 10) {
                if (i == 11) {
                    Integer index = indexOfUuid;
                    if (index != null) {
                        textItemAdapter.text = textItemAdapter.items.get(index).uuid;
                    }
                }
            } else {
                Integer index = indexOfUuid;
                if (index != null) {
                    int intValue = index;
                    // Removes the row and notifies the adapter at intValue before any merge.
                    textItemAdapter.items.remove(intValue);
                    textItemAdapter.notifyItemRemoved(intValue);
                    // merge the neighbouring text items around the removed one
                    if (intValue > 0 && textItemAdapter.items.size() > intValue) {
                        // After the removal, intValue - 1 and intValue hold the items that sat
                        // just before and after the deleted one. E.g. deleting index 2 of [t0, t1,
                        // x, t3] compares t1 with t3.
                        TrickTextItem previousItem = textItemAdapter.items.get(intValue - 1);
                        TrickTextItem trickTextItem = textItemAdapter.items.get(intValue);
                        if (textItemAdapter.editable && previousItem.isText() && trickTextItem.isText()) {
                            String content = previousItem.getContent();

                            String content2 = trickTextItem.getContent();

                            // When editable, the two text items are joined with a newline into the
                            // earlier one, or the earlier one is set to "" when both are blank.
                            // E.g. "a" and "b" become "a\nb".
                            previousItem.setContent((content.trim().isEmpty() && content2.trim().isEmpty()) ? "" : String.format("%s\n%s", content, content2));
                            // The later item is dropped and notified at intValue, which is its
                            // position after the first removal.
                            textItemAdapter.items.remove(trickTextItem);
                            textItemAdapter.notifyItemRemoved(intValue);
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 4: handleVoidResult2 reaches its default branch and processes this intent.
     */
    public WrappedCallback(Intent intent) {
        this.kind = 4;
        this.target = intent;
    }

    /**
     * The start-up config call: createCall sends the first code.
     */
    public WrappedCallback(String[] codes) {
        this.kind = 8;
        this.target = codes;
    }

    /**
     * Kind 5: onDismissed resets variables on this binding.
     */
    public WrappedCallback(ViewDataBinding viewDataBinding) {
        this.kind = 5;
        this.target = viewDataBinding;
    }

    /**
     * Kind 3: handleVoidResult2 runs the click listener of this model's page state.
     */
    public WrappedCallback(MainViewModel mainViewModel) {
        this.kind = 3;
        this.target = mainViewModel;
    }

    /**
     * Kind 1: onChanged casts target to MainViewModel2.
     */
    public WrappedCallback(MainViewModel2 mainViewModel2) {
        this.kind = 1;
        this.target = mainViewModel2;
    }

    public WrappedCallback(AdHolderRegistry adHolderRegistry) {
        this.kind = 6;
        this.target = adHolderRegistry;
    }

    /**
     * Kind 26: apply2 replaces the stored config lists from this response.
     */
    public WrappedCallback(ConfigResponse configResponse) {
        this.kind = 26;
        this.target = configResponse;
    }

    /**
     * Kind 28: apply2 posts status values from these settings.
     */
    public WrappedCallback(TrickJudgeSettings trickJudgeSettings) {
        this.kind = 28;
        this.target = trickJudgeSettings;
    }

    /**
     * Kind 2: handleVoidResult2 writes this info into the FlaggedLiveData it receives.
     */
    public WrappedCallback(UpdateInfo updateInfo) {
        this.kind = 2;
        this.target = updateInfo;
    }

    public WrappedCallback(NetworkError networkError) {
        this.kind = 23;
        this.target = networkError;
    }

    public WrappedCallback(AuthError authError) {
        this.kind = 27;
        this.target = authError;
    }

    public WrappedCallback(ServerError serverError) {
        this.kind = 25;
        this.target = serverError;
    }

    public WrappedCallback(TimeoutError timeoutError) {
        this.kind = 24;
        this.target = timeoutError;
    }

    /**
     * Kind 29 has no case of its own in apply2 and reaches the default ParseError branch.
     */
    public WrappedCallback(ParseError parseError) {
        this.kind = 29;
        this.target = parseError;
    }

    /**
     * Kind 7: onNativeAdLoaded passes the loaded ad to this function.
     */
    public WrappedCallback(Function action) {
        this.kind = 7;
        this.target = action;
    }

    public WrappedCallback(TrickAdapter trickAdapter) {
        this.kind = 14;
        this.target = trickAdapter;
    }

    public WrappedCallback(ClickableItemAdapter clickableItemAdapter) {
        this.kind = 9;
        this.target = clickableItemAdapter;
    }

    public WrappedCallback(MainTextAdapter mainTextAdapter) {
        this.kind = 15;
        this.target = mainTextAdapter;
    }

    public WrappedCallback(TextItemAdapter textItemAdapter) {
        this.kind = 16;
        this.target = textItemAdapter;
    }

    public WrappedCallback(RingtoneAdapter.RingtoneHolder ringtoneHolder) {
        this.kind = 13;
        this.target = ringtoneHolder;
    }

    public WrappedCallback(RingtoneAdapter ringtoneAdapter) {
        this.kind = 12;
        this.target = ringtoneAdapter;
    }

    public WrappedCallback(HomeData homeData) {
        this.kind = 10;
        this.target = homeData;
    }

    public WrappedCallback(HomeSection homeSection) {
        this.kind = 11;
        this.target = homeSection;
    }

    public WrappedCallback(ListingAdapter listingAdapter) {
        this.kind = 17;
        this.target = listingAdapter;
    }

    public WrappedCallback(DiffListingAdapter diffListingAdapter) {
        this.kind = 18;
        this.target = diffListingAdapter;
    }

    public WrappedCallback(app.adapter.TrickAdapter trickAdapter) {
        this.kind = 19;
        this.target = trickAdapter;
    }

    public WrappedCallback(GridTrickAdapter gridTrickAdapter) {
        this.kind = 20;
        this.target = gridTrickAdapter;
    }

    public WrappedCallback(UserAdapter userAdapter) {
        this.kind = 21;
        this.target = userAdapter;
    }

    /**
     * Kind 22 is served by the default branch of getItem.
     */
    public WrappedCallback(UserPagingAdapter userPagingAdapter) {
        this.kind = 22;
        this.target = userPagingAdapter;
    }

}
