/*
 * Routes MainActivity's callbacks through one class whose branch is picked by the integer kind
 * given at construction, so one type serves as LiveData observer, result callback, navigation-bar
 * listener, dialog factory and coin-item listener. A handler holds only the activity and its kind,
 * and every piece of state it reads or changes (action bar, menu adapter, view models, billing
 * helper) lives on MainActivity. Branches often build new handlers of other kinds and hand them
 * on: kind 5, for example, binds the banner event with a kind-16 handler, whose createDialog
 * builds a MessageDialog2 carrying a kind-28 handler. A kind must be used with the method that has
 * a branch for it, since each default branch casts its argument to its own type.
 */
package com.zenlavio.console.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import android.view.MenuItem;
import com.zenlavio.console.R;
import app.favorites.FavoritesFragment;
import app.ranking2.RankingFragment;
import app.main.listeners.TrickEditFragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.notification.NotificationIntentObj;
import com.zenlavio.console.object.LinkItem;
import com.zenlavio.console.object.LogoUpdate;
import com.zenlavio.console.page.wallpaper.WallpaperPage;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationBarView;

import app.adapters.MainMenuAdapter;
import app.animation.AnimatedItem;
import app.notification.NotificationPriority;
import billing.BillingController;
import config.TitleLogo;
import app.dispatch.MultiCallback;
import catalog.CoinCatalog;
import app.deeplink.DeepLinkHandler;
import app.dialog.BaseDialog;
import app.dialog.CoinListDialog;
import app.dialog.DialogFactory;
import app.dialog.GrayIconAlertDialog;
import app.dialog.MessageDialog2;
import app.dispatch2.WrappedCallback;
import app.state2.FlaggedLiveData;
import liveevent.EventBus;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import app.state.MenuItemSpec;
import messages.Message;
import app.billing.model.AnimationItem;
import app.billing.model.CoinItem;
import app.billing.model.ItemData;
import app.billing.model.FragmentRequest;
import app.billing.model.ObservableFields;
import app.billing.model.ObservableValue;
import app.billing.model.UpdateInfo;
import prefs.PreferenceHelper;
import app.notify.NotificationRouter;
import app.support.SupportFragment;
import util.ToastHelper;
import app.viewmodel.EnableObserver;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// Shared callback for MainActivity; kind selects which branch runs.
public final class MainEventHandler implements BillingController.PurchaseListener, EventBus.Callback, Observer,
        NavigationBarView.OnItemSelectedListener, LiveDialogHolder.DialogFactory, DeepLinkHandler.CongratulationCallback,
        MessageDialog2.ConfirmListener, DialogFactory.ItemSelectListener {
    /**
     * Fixed at construction; it selects the branch in onResult, createDialog and onChanged, while
     * onNavigationItemSelected and onItemSelected ignore it.
     */
    public final int kind;
    /**
     * Every field this handler reads or writes belongs to this activity; the handler keeps no
     * state of its own.
     */
    public final MainActivity activity;

    /**
     * Kind 1 applies a LogoUpdate to the action bar and the page state; every other kind treats
     * the argument as a FragmentRequest.
     */
    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 1:
                {
                    MainActivity activity = this.activity;
                    LogoUpdate logoUpdate = (LogoUpdate) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    try {
                        // The action bar is resolved once and cached on the activity: first from
                        // getSupportActionBar, and if that is null the binding's toolbar is
                        // installed as the support action bar and read back. The display flags
                        // inside this block are set only on that first resolution.
                        if (activity.actionBar == null) {
                            if ((activity.actionBar = activity.getSupportActionBar()) == null) {
                                MaterialToolbar toolbar = activity.binding.toolbar;
                                activity.getDelegate().setSupportActionBar(toolbar);
                                activity.actionBar = activity.getSupportActionBar();
                            }
                            activity.actionBar.setDisplayShowCustomEnabled(true);
                            activity.actionBar.setDisplayShowTitleEnabled(false);
                            activity.actionBar.setDisplayHomeAsUpEnabled(true);
                            activity.actionBar.setHomeButtonEnabled(true);
                        }
                        // -2 and -1 are the platform's WRAP_CONTENT width and MATCH_PARENT height,
                        // and gravity 1 is CENTER_HORIZONTAL; the same params are used for INIT
                        // and handed to MainTask for CHANGE.
                        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(-2, -1, 1);
                        LogoUpdate.LogoAction logoAction = logoUpdate.action;
                        // INIT installs the content binding's root as the custom view and sets the
                        // display flags again, which also covers an action bar that was already
                        // cached and so skipped the block above.
                        if (logoAction == LogoUpdate.LogoAction.INIT) {
                            activity.actionBar.setCustomView(activity.contentBinding.getRoot(), layoutParams);
                            activity.actionBar.setDisplayShowCustomEnabled(true);
                            activity.actionBar.setDisplayShowTitleEnabled(false);
                            activity.actionBar.setDisplayHomeAsUpEnabled(true);
                            activity.actionBar.setHomeButtonEnabled(true);
                        } else if (logoAction == LogoUpdate.LogoAction.REFRESH_LOGO) {
                            androidx.databinding.ObservableField extraData = activity.extraData;
                            // The logo is replaced with TitleLogo.value only when the field
                            // already holds a value.
                            if (extraData.get() != null) {
                                extraData.set(TitleLogo.value);
                            }
                        } else if (logoAction == LogoUpdate.LogoAction.CHANGE) {
                            // CHANGE clears the loading flag at once and defers the view swap by
                            // 150 ms to MainTask; new Handler() posts on the Looper of the calling
                            // thread.
                            activity.isLoading.set(false);
                            new Handler().postDelayed(new MainTask(activity, logoUpdate, layoutParams), 150L);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    LinkItem linkItem = logoUpdate.item;
                    // pageState and the options menu are refreshed only when the LinkItem differs,
                    // so repeated updates for the same page leave the menu alone.
                    if (!ObjectUtils.equalsSafe(activity.mainViewModel.pageState, linkItem)) {
                        activity.mainViewModel.pageState = linkItem;
                        activity.invalidateOptionsMenu();
                    }
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    FragmentRequest request = (FragmentRequest) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    // A request is applied only when some fragment is already shown and the
                    // request carries a fragment; otherwise it is dropped with no effect.
                    if (activity.getCurrentFragment() != null) {
                        Fragment fragment = request.fragment;
                        if (fragment != null) {
                            // The request's three flags are passed in their own order with a final
                            // false, whereas the navigation-bar path passes true as the last
                            // argument.
                            activity.navigateToFragment(request.flag1, request.flag2, fragment,
                                    request.flag3, false);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Kind 13: the bottom navigation's tabs. Home and consoles open the home screen of the current
     * layout, account the favorites, rankings the ranking list and create-new an empty trick
     * editor; the tab is remembered for Back.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.nav_home || id == R.id.nav_consoles) {
            fragment = activity.createHomeFragment();
        } else if (id == R.id.nav_account) {
            fragment = new FavoritesFragment();
        } else if (id == R.id.nav_rankings) {
            fragment = new RankingFragment();
        } else if (id == R.id.nav_categories) {
            fragment = new TrickEditFragment();
        } else {
            // Returning false tells NavigationBarView not to show the tapped item as selected, and
            // no navigation happens.
            return false;
        }
        activity.lastSelectedItemId = id;
        activity.navigateToFragment(true, false, fragment, false, true);
        return true;
    }

    /**
     * Reached when a product is picked in the coin list that createDialog kind 20 builds around a
     * kind-29 handler; the chosen ItemData is turned into a CoinItem and handed to setupPurchases.
     */
    @Override
    public void onItemSelected(ItemData itemData) {
        MainActivity activity = this.activity;
        IntentFilter filter = MainActivity.timeTickFilter;
        activity.getClass();
        activity.setupPurchases(CoinItem.fromProduct(itemData));
    }

    /**
     * Builds the dialog for the event holders bound in onChanged: kind 16 for update info, 20 for
     * the coin list, 24 and 25 for gray-icon alerts, and any other kind, such as 26 from onChanged
     * kind 7, for the default alert.
     */
    @Override
    public BaseDialog createDialog(Object obj) {
        switch (kind) {
            case 16:
                {
                    MainActivity activity = this.activity;
                    UpdateInfo updateInfo = (UpdateInfo) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    // The title, message and action text come straight from the UpdateInfo, and a
                    // kind-28 handler is passed as the dialog's listener.
                    return new MessageDialog2(activity, updateInfo.title, updateInfo.message, updateInfo.action,
                            new MainEventHandler(activity, 28), MainCallbacks.kindZero);
                }
            case 20:
                {
                    MainActivity activity = this.activity;
                    List list = (List) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    MainEventHandler mainEventHandler = new MainEventHandler(activity, 29);
                    // The items shown come from CoinCatalog.getItems(), and the kind-29 handler,
                    // wrapped in a MultiCallback, receives the user's pick through onItemSelected.
                    List<ItemData> items = CoinCatalog.getItems();
                    CoinListDialog coinListDialog = new CoinListDialog(activity, items);
                    coinListDialog.coinListener = new MultiCallback((DialogFactory.ItemSelectListener) mainEventHandler);
                    return coinListDialog;
                }
            case 24:
                {
                    MainActivity activity = this.activity;
                    Void unused = (Void) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    // Its confirm listener is a MainSettingsHandler, whose onConfirm runs that
                    // class's shell command.
                    GrayIconAlertDialog grayIconAlertDialog = new GrayIconAlertDialog(activity,
                            activity.getString(2131820854), activity.getString(2131820855),
                            Integer.valueOf(2131820790), Integer.valueOf(2131820857),
                            new MainSettingsHandler(activity, 0));
                    // Here textObservable receives a drawable resource id, while kind 25 stores a
                    // drawable object in it.
                    grayIconAlertDialog.textObservable.set(2131231015);
                    return grayIconAlertDialog;
                }
            case 25:
                {
                    Context context = this.activity;
                    Void unused = (Void) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    GrayIconAlertDialog grayIconAlertDialog = new GrayIconAlertDialog(context,
                            context.getString(2131821329), null, Integer.valueOf(2131820969),
                            Integer.valueOf(2131820628), CallbackRouter.DIALOG_CALLBACK);
                    // The icon is inflated with the dialog image view's resources, and is stored
                    // and announced only when it differs from the current value.
                    VectorDrawableCompat icon = VectorDrawableCompat.create(
                            grayIconAlertDialog.binding.imageView.getContext().getResources(), 2131230943, null);
                    androidx.databinding.ObservableField observable = grayIconAlertDialog.textObservable;
                    if (icon != observable.get()) {
                        observable.set(icon);
                        observable.notifyChange();
                    }
                    return grayIconAlertDialog;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    Void unused = (Void) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    // Kind 26 and every other unmatched kind end here and use
                    // GrayIconAlertDialog's default dialog.
                    return GrayIconAlertDialog.createDefault(activity);
                }
        }
    }

    /**
     * Observer for MainActivity's LiveData streams, where each kind expects a different value
     * type; enabled is used only by kind 17, and value only by the message kinds, where it
     * receives the message content.
     */
    @Override
    public void onChanged(Object obj) {
        int kind = this.kind;
        boolean enabled = true;
        Object value = null;
        switch (kind) {
            case 3:
                {
                    MainActivity activity = this.activity;
                    Boolean bool = (Boolean) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    if (bool != null) {
                        // Only a true value runs the setup below; a null value returns at once.
                        if (bool) {
                            int retryCount = activity.retryCount;
                            // retryCount of 0 or less, or exactly 2, is set to 2 and leaves the
                            // config alone, while any other positive count, such as 1 or 3,
                            // disables the animation config.
                            if (retryCount > 0 && 2 != retryCount) {
                                activity.animationConfig.setEnabled(false);
                            } else {
                                activity.retryCount = 2;
                            }
                            // The config brought the user's permissions: the drawer's entries
                            // are built again from them (the moderators' entry 540).
                            AnimatedItem.instances = null;
                            // A fresh MainMenuAdapter is built only to read its menuItems; the
                            // live adapter's list is replaced and redrawn only when the count of
                            // entries differs.
                            List<app.billing.model.AnimatedItem<AnimatedItem>> entries = new MainMenuAdapter(activity, activity.adapter.clickListener).menuItems;
                            if (entries.size() != activity.adapter.menuItems.size()) {
                                activity.adapter.menuItems.clear();
                                activity.adapter.menuItems.addAll(entries);
                                activity.adapter.notifyDataSetChanged();
                            }
                            // The rest runs only when setMenuEnabled(true) reports true; it wires
                            // the status flags, the navigation icon, the first fragment, the deep
                            // link, the intent state and billing.
                            if (activity.setMenuEnabled(true)) {
                                activity.isCartShown = true;
                                LiveDataObserver2.observe(activity, 17, activity.statusViewModel.getDatabaseFlag(), activity);
                                LiveDataObserver2.observe(activity, 18, activity.statusViewModel.getMergedFlag(), activity);
                                app.viewmodel.MainViewModel statusViewModel = activity.statusViewModel;
                                // The mediator is created once per view model and merges the
                                // database and merged flags through two EnableObservers; the
                                // kind-19 handler has no case of its own in onChanged, so it falls
                                // to the default branch and drives the navigation icon highlight.
                                if (statusViewModel.mutableFlag == null) {
                                    (statusViewModel.mutableFlag = new MediatorLiveData<>()).addSource(
                                            statusViewModel.getDatabaseFlag(), new EnableObserver(statusViewModel, 0));
                                    statusViewModel.mutableFlag.addSource(statusViewModel.getMergedFlag(),
                                            new EnableObserver(statusViewModel, 1));
                                }
                                statusViewModel.mutableFlag.observe(activity, new MainEventHandler(activity, 19));
                                activity.refreshNavigationIcon();
                                // Only when no fragment is shown yet is navigateToFragment called,
                                // with a null fragment.
                                if (activity.getCurrentFragment() == null) {
                                    activity.navigateToFragment(false, true, null, false, false);
                                }
                                Uri data = activity.getIntent().getData();
                                if (data != null) {
                                    DeepLinkHandler deepLinkHandler = new DeepLinkHandler();
                                    deepLinkHandler.host = MainTaskFactory.DEFAULT;
                                    // The deep link uses MainTaskFactory.DEFAULT as host and a
                                    // kind-21 callback; when handleUri reports it handled, the
                                    // intent's data is cleared so a later pass over the same
                                    // intent does not open it again.
                                    if (deepLinkHandler.handleUri(activity, data, true, new MainEventHandler(activity, 21))) {
                                        activity.getIntent().setData(null);
                                    }
                                }
                                MainViewModel mainViewModel = activity.mainViewModel;
                                Intent intent = activity.getIntent();
                                // The current MainViewModel2, if there is one, is handed to a
                                // WrappedCallback built around the activity's intent.
                                MainViewModel2 state = mainViewModel.stateLiveData.getValue();
                                WrappedCallback wrappedCallback = new WrappedCallback(intent);
                                if (state != null) {
                                    wrappedCallback.handleVoidResult2(state);
                                }
                                // The billing controller is created on the first pass only and
                                // kept on the activity for later passes.
                                if (activity.billingHelper == null) {
                                    activity.billingHelper = new BillingController(activity, activity);
                                }
                            }
                        } else if (activity.getCurrentFragment() == null) {
                            EventBus.postCondition(MenuItemSpec.forPending(), null);
                        }
                    }
                    return;
                }
            case 4:
                {
                    MainActivity activity = this.activity;
                    Message message = (Message) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    // Message kinds share one pattern: the content is acted on only if the message
                    // is not yet consumed and has content, and consumed is set first, so a value
                    // that LiveData redelivers to a new observer is not shown or opened twice.
                    if (message != null) {
                        boolean handled = message.consumed;
                        if (!handled) {
                            Object content = message.content;
                            if (content != null) {
                                if (!handled) {
                                    message.consumed = true;
                                    value = content;
                                }
                                // The content is shown as a toast, so it must be a String.
                                ToastHelper.show((String) value, activity, activity);
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    MainActivity activity = this.activity;
                    FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    // Kinds 5, 6 and 7 bind a non-null FlaggedLiveData to an activity event holder
                    // with a dialog factory of kind 16, 20 or 26, and createDialog then builds the
                    // matching dialog.
                    if (flaggedLiveData != null) {
                        activity.bannerEvent.bind(activity, flaggedLiveData, new MainEventHandler(activity, 16), null);
                    }
                    return;
                }
            case 6:
                {
                    MainActivity activity = this.activity;
                    FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    if (flaggedLiveData != null) {
                        activity.productListEvent.bind(activity, flaggedLiveData, new MainEventHandler(activity, 20), null);
                    }
                    return;
                }
            case 7:
                {
                    MainActivity activity = this.activity;
                    FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    if (flaggedLiveData != null) {
                        activity.refreshEvent.bind(activity, flaggedLiveData, new MainEventHandler(activity, 26), null);
                    }
                    return;
                }
            case 8:
                {
                    Activity activity = this.activity;
                    Message message = (Message) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    if (message != null) {
                        boolean handled = message.consumed;
                        if (!handled) {
                            Object content = message.content;
                            if (content != null) {
                                if (!handled) {
                                    message.consumed = true;
                                    value = content;
                                }
                                Integer num = (Integer) value;
                                if (num != null) {
                                    // The Integer content opens WallpaperPage with it under the
                                    // extra arg_key_2.
                                    Intent intent = new Intent(activity, WallpaperPage.class);
                                    intent.putExtra("arg_key_2", num);
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                    return;
                }
            case 9:
                {
                    MainActivity activity = this.activity;
                    Message message = (Message) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    if (message != null) {
                        boolean handled = message.consumed;
                        if (!handled) {
                            Object content = message.content;
                            if (content != null) {
                                if (!handled) {
                                    message.consumed = true;
                                    value = content;
                                }
                                NotificationIntentObj notificationIntentObj = (NotificationIntentObj) value;
                                if (notificationIntentObj != null) {
                                    // The notification's type, game id and title id are forwarded
                                    // to NotificationRouter.
                                    NotificationRouter.handleAction(activity, notificationIntentObj.notificationType,
                                            notificationIntentObj.gameId, notificationIntentObj.titleId);
                                }
                            }
                        }
                    }
                    return;
                }
            case 10:
                {
                    MainActivity activity = this.activity;
                    FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    // One AtomicBoolean is shared by both dispatchers, so a flag set by one is
                    // seen by the other.
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                    activity.alertEvent.bind(activity, flaggedLiveData, new ActionDispatcher2(activity, atomicBoolean),
                            new ActionDispatcher(activity, atomicBoolean));
                    return;
                }
            case 11:
                {
                    MainActivity activity = this.activity;
                    FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                    // The reload event uses a kind-24 dialog factory, and the back event of kind
                    // 12 a kind-25 one.
                    activity.reloadEvent.bind(activity, flaggedLiveData, new MainEventHandler(activity, 24), null);
                    return;
                }
            case 12:
                {
                    MainActivity activity = this.activity;
                    FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                    activity.backEvent.bind(activity, flaggedLiveData, new MainEventHandler(activity, 25), null);
                    return;
                }
            case 14:
                {
                    MainActivity activity = this.activity;
                    SparseArray sparseArray = (SparseArray) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    activity.getClass();
                    if (sparseArray != null) {
                        MainMenuAdapter mainMenuAdapter = activity.adapter;
                        mainMenuAdapter.getClass();
                        // The SparseArray is keyed by integer ids: 117 gives text1 and the header
                        // image, 113 gives text2 with a string resource as fallback, and 116, 115,
                        // 120 and 121 are parsed to ints that fall back to 0, so "7" gives 7 while
                        // a missing entry, or one for which toIntOrNull returns null, gives 0.
                        String str = (String) sparseArray.get(117);
                        String str2 = ObjectUtils.firstNonNull((String) sparseArray.get(113),
                                mainMenuAdapter.context.getString(2131820847));
                        Integer parsed = androidx.savedstate.AccountSync.toIntOrNull((String) sparseArray.get(116));
                        Integer zero = 0;
                        int intValue = ObjectUtils.firstNonNull(parsed, zero).intValue();
                        int intValue2 = ObjectUtils.firstNonNull(androidx.savedstate.AccountSync.toIntOrNull((String) sparseArray.get(115)),
                                zero).intValue();
                        int intValue3 = ObjectUtils.firstNonNull(androidx.savedstate.AccountSync.toIntOrNull((String) sparseArray.get(120)),
                                zero).intValue();
                        int intValue4 = ObjectUtils.firstNonNull(androidx.savedstate.AccountSync.toIntOrNull((String) sparseArray.get(121)),
                                zero).intValue();
                        // Each field write is followed by notifyCallbacks with that field's
                        // binding id so the bound header views refresh; value1 takes key 115 and
                        // value2 takes key 116.
                        ObservableFields observableFields = mainMenuAdapter.headerItems.item;
                        observableFields.text1 = str;
                        observableFields.listeners.notifyCallbacks(observableFields, 2, null);
                        observableFields.text2 = str2;
                        observableFields.listeners.notifyCallbacks(observableFields, 173, null);
                        observableFields.value1 = intValue2;
                        observableFields.listeners.notifyCallbacks(observableFields, 128, null);
                        observableFields.value2 = intValue;
                        observableFields.listeners.notifyCallbacks(observableFields, 24, null);
                        observableFields.value3 = intValue3;
                        observableFields.listeners.notifyCallbacks(observableFields, 115, null);
                        observableFields.value4 = intValue4;
                        // value4 is stored without a notification of its own; the dirty flag that
                        // isVipPlan derives from it is notified only when it flips.
                        boolean flagged = PreferenceHelper.isVipPlan(intValue4);
                        if (observableFields.dirty != flagged) {
                            observableFields.dirty = flagged;
                            observableFields.listeners.notifyCallbacks(observableFields, 178, null);
                        }
                        androidx.databinding.ObservableField headerImage = activity.headerImage;
                        // The header image is replaced only when the field already holds a value.
                        if (headerImage.get() != null) {
                            headerImage.set(ir.tapsell.plus.AppHelpers.mediaUrl((String) sparseArray.get(117)));
                        }
                    }
                    return;
                }
            case 15:
                {
                    MainActivity activity = this.activity;
                    // Kind 15 stores the NotificationPriority and redraws the cart badge from it.
                    activity.badgeState = (NotificationPriority) obj;
                    activity.updateCartBadge();
                    return;
                }
            case 17:
                {
                    MainActivity activity = this.activity;
                    Boolean bool = (Boolean) obj;
                    MainMenuAdapter mainMenuAdapter = activity.adapter;
                    // The entry with index 511 is enabled only when the flag is true and the
                    // current fragment is not a SupportFragment, and a null flag counts as false;
                    // the loop stops at the first match, and nothing changes if no entry has that
                    // index.
                    if (!ObjectUtils.firstNonNull(bool, Boolean.FALSE).booleanValue()
                            || activity.getCurrentFragment() instanceof SupportFragment) {
                        enabled = false;
                    }
                    for (app.billing.model.AnimatedItem menuEntry : mainMenuAdapter.menuItems) {
                        AnimatedItem animatedItem = (AnimatedItem) menuEntry.item;
                        if (animatedItem.index == 511) {
                            ObservableValue<AnimationItem> observableValue = animatedItem.animationState;
                            observableValue.getClass();
                            observableValue.setEnabled(enabled);
                            break;
                        }
                    }
                    return;
                }
            case 18:
                {
                    MainActivity activity = this.activity;
                    Boolean bool = (Boolean) obj;
                    MainMenuAdapter mainMenuAdapter = activity.adapter;
                    // The entry with index 509 follows the flag directly; the flag must not be
                    // null, because it is unboxed here.
                    boolean booleanValue = bool;
                    for (app.billing.model.AnimatedItem menuEntry : mainMenuAdapter.menuItems) {
                        AnimatedItem animatedItem = (AnimatedItem) menuEntry.item;
                        if (animatedItem.index == 509) {
                            ObservableValue<AnimationItem> observableValue = animatedItem.animationState;
                            observableValue.getClass();
                            observableValue.setEnabled(booleanValue);
                            break;
                        }
                    }
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    Boolean bool = (Boolean) obj;
                    IntentFilter filter = MainActivity.timeTickFilter;
                    // Kind 19, the observer registered on the status view model's mediator, ends
                    // here and sets the navigation icon highlight from the flag.
                    activity.setNavigationIconHighlight(bool);
                    return;
                }
        }
    }

    /**
     * Nothing is validated; a kind with no branch in a method simply takes that method's default
     * branch.
     */
    public MainEventHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
