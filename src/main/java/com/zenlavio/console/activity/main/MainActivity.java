/*
 * Hosts the app's main screen: a data-bound layout with a toolbar, a side drawer menu, a bottom
 * navigation bar and one content frame whose fragment is swapped by showFragment. onCreate builds
 * the bindings and view models. Once the intro has been completed (need_intro is false), it also
 * registers receivers, lifecycle observers and event-bus handlers, fills the bottom menu, and
 * either refreshes the account state or shows the offline screen. Navigation goes through
 * navigateToFragment and showFragment, which keep a "root_fragment" back-stack entry for top-level
 * screens. When offline, they park the requested fragment in the view model so
 * onConnectionRestored can replay it. onActivityResult finishes in-app purchase flows through the
 * billing controller's helper, and onBackPressed chooses between closing the drawer, letting a
 * screen undo its own state, popping, switching tabs or finishing.
 */
package com.zenlavio.console.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.adivery.sdk.Adivery;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.NativeAdManager;
import com.zenlavio.console.customView.RotateLoading;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.AndroidUtils;
import com.zenlavio.console.helper.KeyboardHelper;
import com.zenlavio.console.helper.ClipboardHelper;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.helper.StateViewUpdater;
import com.zenlavio.console.object.LinkItem;
import com.zenlavio.console.object.LogoUpdate;
import com.zenlavio.console.parent.baseActivity.BaseActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.analytics.FirebaseAnalytics;

import account.screen.AccountFragment;
import app.adapters.MainMenuAdapter;
import app.ads.AdHelper;
import api.MainApi;
import app.auth.ConsoleAccountManager;
import avatar.ModifyAvatarFragment;
import badge.BadgeCalculator;
import billing.BillingController;
import billing.BillingHelper;
import billing.PurchaseToConsume;
import billing.RequestSender;
import app.binding.MainActivityBinding;
import app.binding.TextImageBinding;
import info.InfoNotificationsFragment;
import app.consoles.ConsolesFragment;
import app.data.dao.NotificationDao;
import app.dialog.BaseDialog;
import app.dialog.GrayIconAlertDialog;
import app.favorites.FavoritesFragment;
import app.favorites.FavoritesHostViewModel;
import app.favorites.FavoritesViewModel;
import fragments.BaseFragment;
import app.ui.GalleryFragment;
import app.home2.HomeFragment;
import app.settings3.LanguageHelper;
import liveevent.CachedLiveData;
import liveevent.EventBus;
import liveevent.EventCache;
import app.media.LegacyMediaMigrator;
import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import app.billing.model.ItemData;
import app.billing.model.ObservableValue;
import app.billing.model.CoinItem;
import app.billing.model.ResourceMessage;
import model.StatusInfo;
import app.billing.model.UpdateInfo;
import app.noconnection.NoConnectionFragment;
import app.notification.NotificationPriority;
import app.prefs.SharedPrefs;
import prefs.PreferenceHelper;
import account.ProfileFragment;
import app.ranking2.RankingFragment;
import net.ellazo.AuthCredentials;
import app.ringtones.RingtoneListFragment;
import app.ringtones.TaskDispatcher;
import security.SignatureVerifier;
import app.prefs.PrefRemover;
import app.prefs.PrefWriter;
import app.share.ShareHelper;
import app.state.MenuItemSpec;
import tasks.TaskRunnable;
import app.trick.TrickDetailFragment;
import app.main.listeners.TrickEditFragment;
import fensanex.FensaNexFragment;
import app.sylevan.BaseTrickFragment;
import app.viewmodel.NotificationViewModel;
import app.state2.CategoryNamesViewModel;
import app.state2.FlaggedLiveData;
import app.vip2.VipPlansFragment;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields are public so that the helper objects created with this activity can read and change them
 * directly. For example, MainActivity$2 reads billingHelper, messageReceiver and timeTickReceiver
 * when the activity is destroyed.
 */
public class MainActivity extends BaseActivity implements BaseFragment.Callback, BaseFragment.ActivityCallback, BaseFragment.ProviderCallback {


    /**
     * ACTION_TIME_TICK is delivered only to receivers registered in code, so this filter is paired
     * with timeTickReceiver in onCreate rather than declared statically.
     */
    public static final IntentFilter timeTickFilter = new IntentFilter();

    static {
        timeTickFilter.addAction(Intent.ACTION_TIME_TICK);
    }

    /** The pushes FBMessagingService hands on as local broadcasts, and their receiver. */
    public static final IntentFilter intentFilter = new IntentFilter("messages_event");
    /**
     * Registered with LocalBroadcastManager in onCreate, only after the intro has been completed,
     * and unregistered by MainActivity$2 on destroy.
     */
    public final BroadcastReceiver messageReceiver = new app.notify.MessageReceiver(this);

    /**
     * Found inside the cart action view in onCreateOptionsMenu. It stays null until the menu is
     * inflated, so updateCartBadge does nothing before then.
     */
    public ConstraintLayout cartBadge;
    public MainActivityBinding binding;
    public TextImageBinding contentBinding;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * This package's view model. It holds stateLiveData, pendingFragment, pageState and the event
     * streams observed in onCreate. statusViewModel, declared below, only supplies mutableFlag for
     * the toolbar's navigation icon.
     */
    public MainViewModel mainViewModel;
    public app.viewmodel.MainViewModel statusViewModel;
    public MainMenuAdapter adapter;
    public CategoryNamesViewModel accountViewModel;
    /**
     * Checked for null before use. When it is null, onActivityResult passes every result to the
     * superclass and onDestroy has nothing to dispose.
     */
    public BillingController billingHelper;
    /**
     * Created first in onCreate, because the need_intro flag is read through its context before
     * anything else. onResume null-checks it before reading the Play Services counter.
     */
    public LocationCollector prefs;
    /**
     * Captured on the first call to setNavigationIconHighlight, before the toolbar icon is ever
     * replaced, so the original icon can be put back after the transparent one has been shown.
     */
    public Drawable defaultNavigationIcon;
    /**
     * Latest notification badge state. Its total sets the badge's visibility and text, and its
     * priority sets the icon's opacity in updateCartBadge.
     */
    public NotificationPriority badgeState;
    public ActionBar actionBar;
    public boolean optionsMenuReady;
    /**
     * Set once the bottom menu is enabled; drawer selections are ignored until then.
     */
    public boolean isCartShown;
    /**
     * Bottom tab that onBackPressed reselects from a top-level screen. A value of 0 means no tab
     * has been recorded yet, and the default tab for the current home-page mode is chosen instead.
     */
    public int lastSelectedItemId = 0;

    public int retryCount = 0;
    public final ObservableField<String> titleText = new ObservableField<String>("");
    public final ObservableField<String> subtitleText = new ObservableField<String>();
    public final ObservableField<Object> extraData = new ObservableField<Object>();
    /**
     * The drawer header's image; a new avatar replaces it only once one is set.
     */
    public final ObservableField<Object> headerImage = new ObservableField<Object>();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    /**
     * A single instance is given both to the main layout (setItems) and to its search-state layout
     * (setResults) in onCreate, so both bindings observe the same animation settings.
     */
    public final ObservableValue<AnimationSet> animationConfig =
            new ObservableValue<AnimationSet>(new AnimationSet(200L, 200L, 0L, AnimationSet.BOUNCE_INTERPOLATOR,
                    AnimationSet.AnimationStep.createAlpha(0.0F, 1.0F, 0.0F)), true);
    public final LiveDialogHolder<UpdateInfo> bannerEvent = new LiveDialogHolder<UpdateInfo>();
    public final LiveDialogHolder<List<ItemData>> productListEvent = new LiveDialogHolder<List<ItemData>>();
    public final LiveDialogHolder<Void> refreshEvent = new LiveDialogHolder<Void>();
    public final LiveDialogHolder<StatusInfo> alertEvent = new LiveDialogHolder<StatusInfo>();
    public final LiveDialogHolder<Void> backEvent = new LiveDialogHolder<Void>();
    public final LiveDialogHolder<Void> reloadEvent = new LiveDialogHolder<Void>();
    public final ObservableBoolean loadingState = new ObservableBoolean(false);

    /**
     * Returns false while the offline screen or the trick detail screen fills the content frame.
     * It returns true for any other fragment, and also when the frame is empty.
     */
    @Override
    public boolean isLoadingEnabled() {
        Fragment currentFragment = getCurrentFragment();
        return !((currentFragment instanceof NoConnectionFragment) || (currentFragment instanceof TrickDetailFragment));
    }

    /**
     * Each minute it posts TRUE to the CachedLiveData stored under key 1 in EventCache.entries.
     * The entry is created and appended on first use, so later ticks and every observer share one
     * instance.
     */
    public final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                Boolean ticked = Boolean.TRUE;
                SparseArray cache = EventCache.entries;
                CachedLiveData data = (CachedLiveData) cache.get(1);
                if (data == null) {
                    data = new CachedLiveData(1);
                    cache.append(1, data);
                }
                data.postValue(ticked);
            }
        }
    };

    /**
     * Unless skipTabSelection is set, a Favorites or Home target is not shown directly. The method
     * selects the matching bottom tab and returns, leaving the switch to the bar's item-selected
     * listener so the bar and the content stay in step. A null target either goes back
     * (backIfMissing) or is replaced by a new home fragment.
     */
    public final void navigateToFragment(boolean animateEnter, boolean animateExit, Fragment targetFragment, boolean backIfMissing, boolean skipTabSelection) {
        if (!skipTabSelection) {
            if (targetFragment instanceof FavoritesFragment) {
                binding.bottomNavigation.setSelectedItemId(R.id.nav_account);
                return;
            } else if (targetFragment instanceof HomeFragment) {
                binding.bottomNavigation.setSelectedItemId(R.id.nav_home);
                return;
            }
        }
        EventBus.postFlag(false);
        KeyboardHelper.hideKeyboard(MainActivity.this, null);
        if (targetFragment == null) {
            if (backIfMissing) {
                onBackPressed();
                return;
            } else {
                targetFragment = createHomeFragment();
            }
        }
        // Root tab fragments are tagged "nav_home". showFragment uses that tag to clear the whole
        // back stack for them, and onBackPressed finds the home screen by it.
        String tag = isRootTabFragment(targetFragment) ? "nav_home" : null;
        // The target can still be null here when createHomeFragment failed to instantiate its
        // class.
        if (targetFragment != null)
            showFragment(animateEnter, animateExit, targetFragment, tag);
    }

    /**
     * Returns whichever fragment currently occupies the content frame, or null before the first
     * transaction has been committed.
     */
    public Fragment getCurrentFragment() {
        FragmentManager manager = getSupportFragmentManager();
        return manager.findFragmentById(binding.contentFrame.getId());
    }

    /**
     * Chooses HomeFragment when ClipboardHelper reports the new home page as enabled, and
     * ConsolesFragment otherwise. Reflection failures are printed and the method returns null,
     * which callers must tolerate.
     */
    public final BaseFragment createHomeFragment() {
        BaseFragment homeFragment = null;
        try {
            if (ClipboardHelper.isNewHomePageEnabled(this)) {
                homeFragment = (BaseFragment) HomeFragment.class.newInstance();
            } else {
                homeFragment = (BaseFragment) ConsolesFragment.class.newInstance();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return homeFragment;

    }

    /**
     * Any earlier "no_connection_fragment" entry is popped inclusively first, so repeated calls
     * while offline leave only one offline screen on the stack. onConnectionRestored later pops it
     * by the same name.
     */
    public void showNoConnection() {
        try {
            // Clear back-stack
            FragmentManager manager = getSupportFragmentManager();
            manager.popBackStack("no_connection_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // Replace current
            FragmentManager manager1 = getSupportFragmentManager();
            FragmentTransaction record1 = manager1.beginTransaction();
            record1.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            record1.replace(binding.contentFrame.getId(), (Fragment) NoConnectionFragment.class.newInstance(), null);
            record1.addToBackStack("no_connection_fragment");
            record1.commit();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * These two types are the candidates for the home screen that createHomeFragment can return.
     */
    public final boolean isRootTabFragment(Fragment fragment) {
        return (fragment instanceof ConsolesFragment || fragment instanceof HomeFragment);
    }

    /**
     * Does nothing until both the badge view and the badge state exist. It is called from
     * onCreateOptionsMenu and can be called again whenever badgeState changes.
     */
    public final void updateCartBadge() {
        ViewGroup badgeView = cartBadge;
        if (badgeView != null) {
            NotificationPriority state = this.badgeState;
            if (state != null) {
                // A total of 0 hides the badge completely; any positive total shows it.
                badgeView.setVisibility(state.total > 0 ? View.VISIBLE : View.GONE);
                TextView badgeText = (TextView) cartBadge.findViewById(R.id.badge_text);
                int total = this.badgeState.total;
                // Counts are capped for display: a total of 42 shows "42", while 150 shows "99+".
                badgeText.setText(total <= 99 ? String.valueOf(total) : "99+");
                ImageView badgeImage = (ImageView) cartBadge.findViewById(R.id.badge_text_image);
                // Badge icon opacity follows the notification level
                float alpha = 0.0F;
                int level = this.badgeState.priority;
                if (level == 1) {
                    alpha = 0.1F;
                } else if (level == 10) {
                    alpha = 0.5F;
                } else if (level == 20) {
                    alpha = 1.0F;
                }
                // Priorities other than 1, 10 and 20 leave alpha at 0. For example, priority 5
                // makes the icon fully transparent, while priority 10 gives half opacity.
                badgeImage.setAlpha(alpha);
            }
        }
    }

    /**
     * Wraps the flag in a MainTaskDispatcher and runs it against the current UI state. If the view
     * model has no state yet, the call does nothing. onCreate passes true when online; onResume
     * and onConnectionRestored pass false.
     */
    public void refreshAccountState(boolean shouldSubscribe) {
        MainViewModel2 uiState = mainViewModel.stateLiveData.getValue();
        MainTaskDispatcher consumer = new MainTaskDispatcher(shouldSubscribe, 0);
        if (uiState != null) {
            consumer.handle(uiState);
        }
    }

    /**
     * The first two flags choose the fade-in and fade-out animations, with 0 meaning none. The tag
     * both selects the path and names the fragment. When online, a root tab tagged "nav_home"
     * replaces everything, other top-level screens replace the previous top-level entry, and
     * sub-screens stack on top. When offline, a non-root target is parked and the offline screen
     * is shown.
     */
    public void showFragment(boolean shouldLoadInitialData, boolean addToBackStack, Fragment fragment, String updateLastNavigation) {
        EventBus.postCondition(MenuItemSpec.empty(), null);
        androidx.lifecycle.e_2.refreshRandomValue();
        try {
            int animationIn = shouldLoadInitialData ? R.anim.fade_in : 0;
            int animationOut = addToBackStack ? R.anim.fade_out : 0;
            FragmentManager manager = getSupportFragmentManager();
            boolean isOnline = AndroidUtils.isOnline(this);
            // Only this branch skips the online check, so a root tab tagged "nav_home" is shown
            // even without a connection.
            if (isRootTabFragment(fragment) && updateLastNavigation != null && updateLastNavigation.equals("nav_home")) {
                //If fragment is one of the tabs pop ALL substate
                manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                // Replace current
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setCustomAnimations(animationIn, animationOut);
                transaction.replace(binding.contentFrame.getId(), fragment, updateLastNavigation);
                // Naming the entry "root_fragment" lets later top-level navigation pop back to it
                // and remove it, together with everything pushed after it.
                transaction.addToBackStack("root_fragment");
                transaction.commit();
            } else {
                //If fragment not one of the tabs, pop previous fragments
                if (isOnline) {
                    // TrickEditFragment counts as top-level here only when it carries no
                    // arguments.
                    boolean isRootOrServiceFragment = isRootTabFragment(fragment) ||
                            (fragment instanceof InfoNotificationsFragment) ||
                            (fragment instanceof FensaNexFragment) ||
                            (fragment instanceof AccountFragment) ||
                            (fragment instanceof ProfileFragment) ||
                            (fragment instanceof TrickEditFragment && fragment.getArguments() == null) ||
                            (fragment instanceof GalleryFragment) ||
                            (fragment instanceof RankingFragment);

                    //Is fragment editable
                    boolean isEditableFragment = fragment instanceof BaseTrickFragment
                            && ((BaseTrickFragment) fragment).allowsEditing();

                    // Popping "root_fragment" inclusively and pushing the new fragment under the
                    // same name leaves the stack with just this screen. A later back press
                    // therefore sees at most one entry and goes to tab reselection or finishing.
                    if (isRootOrServiceFragment || isEditableFragment) {
                        // Clear back-stack
                        manager.popBackStack("root_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        FragmentTransaction record1 = manager.beginTransaction();
                        record1.setCustomAnimations(animationIn, animationOut);
                        record1.replace(binding.contentFrame.getId(), fragment, updateLastNavigation);
                        record1.addToBackStack("root_fragment");
                        record1.commit();
                    } else {
                        // Replace current
                        FragmentManager manager1 = getSupportFragmentManager();
                        FragmentTransaction record1 = manager1.beginTransaction();
                        // The four-argument form also sets the pop animations, so going back from
                        // a sub-screen reverses the fade. The unnamed entry lets the default
                        // popBackStack in onBackPressed remove it.
                        record1.setCustomAnimations(animationIn, animationOut, animationIn, animationOut);
                        record1.replace(binding.contentFrame.getId(), fragment, null);
                        record1.addToBackStack(null);
                        record1.commit();
                    }
                } else {
                    //Show No internet screen
                    MainViewModel viewModel = mainViewModel;
                    // The fragment and its tag are stored so onConnectionRestored can show exactly
                    // this request once the network returns.
                    viewModel.pendingFragment = Pair.create(fragment, updateLastNavigation);
                    showNoConnection();
                }
            }
        } catch (IllegalStateException e) {
            // commit() throws IllegalStateException when called after the activity's state has
            // been saved. The navigation request is then dropped, and the stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Item 0 stands for the whole menu, because every item is always toggled together here. The
     * method returns false with no change when item 0 is already in the requested state, and true
     * after toggling. Right after onCreate builds the menu, every item is enabled, so
     * setMenuEnabled(false) disables them all and returns true.
     */
    public final boolean setMenuEnabled(boolean isEnabled) {
        Menu menu = binding.bottomNavigation.getMenu();
        if (menu.getItem(0).isEnabled() == isEnabled) return false;
        for (int i = 0; i < menu.size(); ++i) {
            menu.getItem(i).setEnabled(isEnabled);
        }
        return true;
    }

    public final void refreshNavigationIcon() {
        LiveData<Boolean> visibilitychanheData = statusViewModel.mutableFlag;
        // A missing LiveData or a missing value counts as false, so the default icon is shown.
        boolean loadState = visibilitychanheData != null && visibilitychanheData.getValue() != null ? visibilitychanheData.getValue().booleanValue() : false;
        setNavigationIconHighlight(loadState);
    }

    /**
     * The Boolean is unboxed, so it must not be null; refreshNavigationIcon always passes a
     * concrete value. True swaps in the transparent menu icon, and false restores the icon
     * captured on the first call.
     */
    public final void setNavigationIconHighlight(Boolean enableAlpha) {
        if (defaultNavigationIcon == null) {
            defaultNavigationIcon = binding.toolbar.getNavigationIcon();
        }
        int alphaDrawable = R.drawable.menu_transparent_icon;
        if (enableAlpha) {
            binding.toolbar.setNavigationIcon(alphaDrawable);
        } else {
            binding.toolbar.setNavigationIcon(defaultNavigationIcon);

        }
    }

    /**
     * The steps run in this order: refresh the account, drop the offline screen, then replay any
     * parked navigation. The parked pair is cleared before it is used, so it is replayed at most
     * once. With nothing parked, a new home fragment tagged "nav_home" takes its place.
     */
    @Override
    public void onConnectionRestored() {
        refreshAccountState(false);
        FragmentManager manager = getSupportFragmentManager();
        // Clear back-stack
        manager.popBackStack("no_connection_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        MainViewModel viewModel = mainViewModel;
        Pair operation = viewModel.pendingFragment;
        viewModel.pendingFragment = null;
        if (operation != null && operation.first != null) {
            showFragment(true, true, (Fragment) operation.first, (String) operation.second);
        } else {
            showFragment(true, false, createHomeFragment(), "nav_home");
        }
        EventBus.postCondition(MenuItemSpec.empty(), null);
    }

    @Override
    public void setupPurchases(CoinItem purchaseRequest) {
        BillingController billingController = billingHelper;
        // The controller's listener is replaced before the fetch starts, so it is in place when
        // the fetch's callbacks run.
        billingController.listener = new MainEventHandler(MainActivity.this, 0);
        billingController.purchasesCache.fetch(MainApi.class, new TaskDispatcher(purchaseRequest),
                new ActionDispatcher(billingController, purchaseRequest));
    }

    /**
     * Results whose request code matches the billing helper's own request code are handled here
     * and never reach the superclass. Every other result goes to super, and request 230
     * additionally recreates or finishes the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isBillingHelperIntent = false;
        BillingController billingController = billingHelper;
        if (billingController != null) {
            // Let the billing helper handle the result of its own purchase flow
            BillingHelper helper = billingController.helper;
            // When a controller exists, its helper is dereferenced without a check, so it must be
            // non-null whenever an activity result arrives.
            if (requestCode == helper.requestCode) {
                helper.checkNotDisposed();
                helper.checkSetupDone("handleActivityResult");
                helper.flagEndAsync();
                int errorMessage = 2131820894;
                // The labelled block lets the parse and signature failures leave early while still
                // reaching the line below it that marks the result as handled.
                handleResult:
                {
                    if (data == null) {
                        helper.logError("Null data in IAB activity result.");
                        BillingHelper.getResponseDesc(-1002);
                        BillingHelper.PurchaseListener listener = helper.purchaseListener;
                        // The user is told only when a purchase listener exists and its controller
                        // still holds a helper. After MainActivity$2 clears controller.helper on
                        // destroy, these messages are dropped.
                        if (listener != null && ((RequestSender) listener).controller.helper != null) {
                            EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820894));
                        }
                    } else {
                        // RESPONSE_CODE may be missing (treated as 0), an Integer, or a Long
                        // (narrowed, so 7L becomes 7). Any other type is logged and ends in a
                        // RuntimeException.
                        Object responseCodeExtra = data.getExtras().get("RESPONSE_CODE");
                        int responseCode;
                        if (responseCodeExtra == null) {
                            helper.logError("Intent with no response code, assuming OK (known issue)");
                            responseCode = 0;
                        } else if (responseCodeExtra instanceof Integer) {
                            responseCode = (Integer) responseCodeExtra;
                        } else {
                            if (!(responseCodeExtra instanceof Long)) {
                                helper.logError("Unexpected type for intent response code.");
                                helper.logError(responseCodeExtra.getClass().getName());
                                throw new RuntimeException("Unexpected type for intent response code: "
                                        + responseCodeExtra.getClass().getName());
                            }
                            responseCode = (int) ((Long) responseCodeExtra).longValue();
                        }
                        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                        // -1 is Activity.RESULT_OK. Success needs both that result and a response
                        // code of 0.
                        if (resultCode == -1 && responseCode == 0) {
                            helper.logDebug("Purchase data: " + purchaseData);
                            helper.logDebug("Data signature: " + dataSignature);
                            helper.logDebug("Extras: " + data.getExtras());
                            helper.logDebug("Expected item type: " + helper.purchasingItemType);
                            if (purchaseData != null && dataSignature != null) {
                                PurchaseToConsume purchase;
                                try {
                                    // The JSON purchase data is parsed first, which may throw
                                    // JSONException. Its signature is then checked against the
                                    // helper's public key, and a mismatch reports failure without
                                    // consuming anything.
                                    purchase = new PurchaseToConsume(helper.purchasingItemType, purchaseData, dataSignature);
                                    String sku = purchase.sku;
                                    if (!SignatureVerifier.verify(helper.publicKey, purchaseData, dataSignature)) {
                                        helper.logError("Purchase signature verification FAILED for sku " + sku);
                                        String message = "Signature verification failed for sku " + sku;
                                        if (message != null && message.trim().length() != 0) {
                                            BillingHelper.getResponseDesc(-1003);
                                        } else {
                                            BillingHelper.getResponseDesc(-1003);
                                        }
                                        BillingHelper.PurchaseListener listener = helper.purchaseListener;
                                        if (listener != null && ((RequestSender) listener).controller.helper != null) {
                                            EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820894));
                                        }
                                        break handleResult;
                                    }
                                } catch (JSONException e) {
                                    helper.logError("Failed to parse purchase data.");
                                    e.printStackTrace();
                                    BillingHelper.getResponseDesc(-1002);
                                    BillingHelper.PurchaseListener listener = helper.purchaseListener;
                                    if (listener != null && ((RequestSender) listener).controller.helper != null) {
                                        EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820894));
                                    }
                                    break handleResult;
                                }
                                // Only a parsed and verified purchase reaches this point. It is
                                // handed to the listener's controller as a one-element list to
                                // consume.
                                BillingHelper.PurchaseListener listener = helper.purchaseListener;
                                if (listener != null) {
                                    BillingHelper.getResponseDesc(0);
                                    BillingController controller = ((RequestSender) listener).controller;
                                    if (controller.helper != null) {
                                        ArrayList<PurchaseToConsume> purchases = new ArrayList<>();
                                        purchases.add(purchase);
                                        controller.consumePurchases(purchases);
                                    }
                                }
                            } else {
                                helper.logError("BUG: either purchaseData or dataSignature is null.");
                                helper.logDebug("Extras: " + data.getExtras().toString());
                                BillingHelper.getResponseDesc(-1008);
                                BillingHelper.PurchaseListener listener = helper.purchaseListener;
                                if (listener != null && ((RequestSender) listener).controller.helper != null) {
                                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820894));
                                }
                            }
                        } else {
                            // For RESULT_OK with a non-zero response, response -1005 keeps this
                            // message, while any other code, for example 7, resets it to 0 so
                            // errorMessage is posted instead. A result code of 0 (RESULT_CANCELED)
                            // always posts this message, and any other result code posts the
                            // general error.
                            int canceledMessage = 2131820544;
                            if (resultCode == -1) {
                                helper.logDebug("Result code was OK but in-app billing response was not OK: "
                                        + BillingHelper.getResponseDesc(responseCode));
                                if (helper.purchaseListener != null) {
                                    BillingHelper.getResponseDesc(responseCode);
                                    BillingController controller = ((RequestSender) helper.purchaseListener).controller;
                                    if (controller.helper != null) {
                                        if (responseCode != 0) {
                                            if (responseCode != -1005) {
                                                canceledMessage = 0;
                                            }
                                            EventBus.post(0, ResourceMessage.ofResourceNoArgs(
                                                    canceledMessage != 0 ? canceledMessage : errorMessage));
                                        } else {
                                            ArrayList<PurchaseToConsume> purchases = new ArrayList<>();
                                            purchases.add(null);
                                            controller.consumePurchases(purchases);
                                        }
                                    }
                                }
                            } else if (resultCode == 0) {
                                helper.logDebug("Purchase canceled - Response: "
                                        + BillingHelper.getResponseDesc(responseCode));
                                BillingHelper.getResponseDesc(-1005);
                                BillingHelper.PurchaseListener listener = helper.purchaseListener;
                                if (listener != null && ((RequestSender) listener).controller.helper != null) {
                                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820544));
                                }
                            } else {
                                helper.logError("Purchase failed. Result code: " + resultCode
                                        + ". Response: " + BillingHelper.getResponseDesc(responseCode));
                                BillingHelper.getResponseDesc(-1006);
                                BillingHelper.PurchaseListener listener = helper.purchaseListener;
                                if (listener != null && ((RequestSender) listener).controller.helper != null) {
                                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820894));
                                }
                            }
                        }
                    }
                }
                isBillingHelperIntent = true;
            }
        }

        // Non-billing results go to the superclass first. For request 230, only a result code of 1
        // recreates the activity; any other code finishes it.
        if (!isBillingHelperIntent) {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 230) {
                if (resultCode == 1) {
                    recreate();
                } else {
                    finish();
                }
            }
        }

    }

    /**
     * The checks run in this order: an open start drawer is closed; a Favorites screen on tab 2 or
     * a VIP screen with its animation state enabled handles back itself; otherwise the back stack
     * is popped, the activity finishes, or the last tab is reselected. The keyboard is hidden both
     * before and after.
     */
    @Override
    public void onBackPressed() {
        EventBus.postFlag(false);

        EventBus.postCondition(MenuItemSpec.empty(), null);
        KeyboardHelper.hideKeyboard(this, null);
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            FragmentManager manager = getSupportFragmentManager();
            Fragment homeFragment = manager.findFragmentByTag("nav_home");
            Fragment currentFragment = getCurrentFragment();
            boolean navigationHandled = false;
            if (currentFragment instanceof FavoritesFragment) {
                FavoritesFragment fragment = (FavoritesFragment) currentFragment;
                FavoritesHostViewModel favoritesViewModel = fragment.viewModel;
                LiveData<Integer> mode;
                // The value 2 is compared with equalsSafe, so a null tab value simply does not
                // match. The press counts as handled even when the favorites page holder is empty
                // and no action is dispatched.
                if (favoritesViewModel != null && (mode = favoritesViewModel.tabData) != null
                        && ObjectUtils.equalsSafe(mode.getValue(), 2)) {
                    FavoritesViewModel page = fragment.viewModel.favoritesHolder.getValue();
                    app.dispatch2.ActionDispatcher backAction = app.dispatch2.ActionDispatcher.SELECT_FAVORITES_TAB;
                    if (page != null) {
                        backAction.accept(page);
                    }
                    navigationHandled = true;
                }
            }
            boolean detailsHandled = false;
            if (currentFragment instanceof VipPlansFragment) {
                ObservableValue detailsState = ((VipPlansFragment) currentFragment).animationState;
                // The first back press only turns the VIP screen's animation state off; the next
                // one navigates.
                if (detailsState.enabled) {
                    detailsState.setEnabled(false);
                    detailsHandled = true;
                }
            }
            if (!navigationHandled && !detailsHandled) {
                int backStackCount = manager.getBackStackEntryCount();
                // More than one entry means a sub-screen sits above a top-level one, so popping
                // reveals the screen below.
                if (backStackCount > 1) {
                    manager.popBackStack();
                } else if (currentFragment == null) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        finishAfterTransition();
                    } else {
                        finish();
                    }
                } else if (homeFragment != null
                        && homeFragment.isVisible()
                        || currentFragment instanceof NoConnectionFragment) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        finishAfterTransition();
                    } else {
                        finish();
                    }
                } else {
                    NavigationBarView nav = binding.bottomNavigation;
                    // With no tab recorded yet, nav_home is chosen in the new home-page mode and
                    // nav_categories otherwise.
                    if (lastSelectedItemId == 0) {
                        lastSelectedItemId = ClipboardHelper.isNewHomePageEnabled(this) ?
                                R.id.nav_home : R.id.nav_categories;
                    }
                    nav.setSelectedItemId(lastSelectedItemId);
                }
            }
            androidx.lifecycle.e_2.refreshRandomValue();
        }
        KeyboardHelper.hideKeyboard(this, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseAnalytics analytics = MainApplication.analytics;
        if (analytics != null)
            analytics.logEvent("app_open", new Bundle());
        prefs = new LocationCollector(this, 0);
        // Defaults to true, so before the flag is ever stored, everything inside the !needsIntro
        // block below is skipped. That includes the receivers, observers, menus and
        // billing-related observers.
        boolean needsIntro = PreferenceHelper.getBoolean(prefs.context, "need_intro", true);
        binding = (MainActivityBinding) DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        binding.setItems(animationConfig);
        binding.searchState.setResults(animationConfig);
        LayoutInflater inflater = getLayoutInflater();
        int layoutIndex = R.layout.app_title;
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        BaseDialog missingDialog = null;
        contentBinding = (TextImageBinding)
                DataBindingUtil.inflate(inflater, R.layout.app_title, null, false, null);
        registerCallbacks(new StateViewUpdater(this, binding.toolbarState.label, binding.toolbarState.icon));
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        statusViewModel = new ViewModelProvider(this).get(app.viewmodel.MainViewModel.class);
        accountViewModel = new ViewModelProvider(this).get(CategoryNamesViewModel.class);
        NotificationViewModel previewViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);


        binding.setLifecycleOwner(this);
        // The badge mediator is built only once per view model, so a recreated activity reuses it
        // instead of adding its sources again. It merges the unseen count for the DAO's kinds and
        // the unread count, each through its own adapter around BadgeCalculator.
        if (previewViewModel.notificationItems == null) {
            // Combines stored notifications and their count into the badge state
            MediatorLiveData<NotificationPriority> badgeData = new MediatorLiveData<>();
            BadgeCalculator calculator = BadgeCalculator.INSTANCE;
            LiveData notifications;
            if (MainApplication.getAppContext() == null) {
                notifications = null;
            } else {
                NotificationDao dao = AppDB.getInstance(MainApplication.getAppContext()).getFensaNexOptionDao();
                notifications = dao.observeUnseenCountByIds(dao.kinds);
            }
            badgeData.addSource(notifications, new ActionDispatcher(badgeData, calculator));
            badgeData.addSource(MainApplication.getAppContext() == null ? null
                    : AppDB.getInstance(MainApplication.getAppContext()).getFensaNexOptionDao().unreadCount(),
                    new ActivityCallback(badgeData, calculator));
            previewViewModel.notificationItems = badgeData;
        }
        LiveDataObserver2.observe(this, 15, previewViewModel.notificationItems, this);
        contentBinding.setLifecycleOwner(this);
        binding.setModel(ImageOptions.circle());
        binding.setMain(AnimationSet.createDefault());
        binding.setTitle(titleText);
        contentBinding.setObjectObservable(extraData);
        contentBinding.setTitleObservable(subtitleText);
        contentBinding.setEnabledObservable(isLoading);
        contentBinding.setModel(AnimationSet.createDefault());
        int imageResource = R.drawable.cart_ic;
        ImageOptions imageOptions = new ImageOptions(imageResource, imageResource, DiskCacheStrategy.NONE,
                new RequestOptions().dontTransform(), null);
        contentBinding.setItem(imageOptions);
        retryCount = 0;
        // Both delayed tasks are posted whatever the intro state is: one after 700 ms, and one
        // after 2000 ms that receives the needsIntro flag.
        new Handler().postDelayed(new TaskRunnable(this), 700L);
        new Handler().postDelayed(new MainVisibilityTask(this, needsIntro), 2000L);
        // All receivers and lifecycle observers registered below exist only when the intro has
        // been completed. MainActivity$2, which unregisters them, is also added only here, so
        // registration and cleanup stay paired.
        if (!needsIntro) {
            LocationCollector accountPrefs = this.prefs;
            String email = PreferenceHelper.getString(accountPrefs.context, "user_email", null);
            String password = PreferenceHelper.getString(accountPrefs.context, "user_password", null);
            // With both an email and a password stored, a non-zero temp_code is submitted as the
            // code in AuthCredentials, and a stored 0 submits nothing. temp_code and user_email
            // are then removed in either case.
            if (email != null && password != null) {
                int tempCode = PreferenceHelper.getInt(accountPrefs.context, "temp_code", 0);
                if (tempCode != 0) {
                    ConsoleAccountManager accountManager = ConsoleAccountManager.getInstance();
                    String code = String.valueOf(tempCode);
                    accountManager.submitCredentials(new AuthCredentials(null, code, null));
                }
                PrefRemover.remove(accountPrefs.context, "temp_code");
                PrefRemover.remove(accountPrefs.context, "user_email");
            }
            // The handlers for event-bus channels 3 and 4 are registered before the LogoUpdate
            // INIT below is posted on channel 3.
            EventBus.observeEvent(3, true, this, new MainEventHandler(MainActivity.this, 1));
            EventBus.observeEvent(4, true, this, new MainEventHandler(MainActivity.this, 2));
            registerReceiver(timeTickReceiver, timeTickFilter);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter);
            LiveDataObserver2.observe(this, 3, mainViewModel.flagState, this);
            LiveDataObserver2.observe(this, 4, mainViewModel.messageEvent, this);
            LiveDataObserver2.observe(this, 5, mainViewModel.resultEvent, this);
            LiveDataObserver2.observe(this, 6, mainViewModel.listEvent, this);
            LiveDataObserver2.observe(this, 7, mainViewModel.completionEvent, this);
            LiveDataObserver2.observe(this, 8, mainViewModel.intEvent, this);
            LiveDataObserver2.observe(this, 9, mainViewModel.notificationEvent, this);
            LiveDataObserver2.observe(this, 10, mainViewModel.statusEvent, this);
            LiveDataObserver2.observe(this, 11, mainViewModel.voidEvent, this);
            LiveDataObserver2.observe(this, 12, mainViewModel.completionEventLate, this);
            // These are added only after the receivers above are registered, so the destroy-time
            // cleanup in MainActivity$2 always has registrations to undo.
            getLifecycle().addObserver(new MainActivity$1(this));
            getLifecycle().addObserver(new MainActivity$2(this));

            LogoUpdate logoUpdate = new LogoUpdate(null, false, null);
            logoUpdate.action = LogoUpdate.LogoAction.INIT;
            EventBus.post(3, logoUpdate);
            // The drawer adapter and its setup run only while no adapter exists yet. The cast
            // requires the recycler view's layout manager to be a GridLayoutManager, whose spans
            // HeaderSpanSizeLookup then controls.
            if (adapter == null) {
                MainMenuAdapter menuAdapter = adapter = new MainMenuAdapter(this, new MainDrawerListener(this));
                {
                    binding.recyclerView.setAdapter(menuAdapter);
                    HeaderSpanSizeLookup lookup = new HeaderSpanSizeLookup(this);
                    AdHelper.setup(MainActivity.this, binding.recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
                    ((GridLayoutManager) binding.recyclerView.getLayoutManager()).setSpanSizeLookup(lookup);

                    if (accountViewModel.getCategoryNames() != null) {

                        LiveDataObserver2.observe(this, 14, accountViewModel.getCategoryNames(), MainActivity.this);

                    }
                    // The toggle is added as a drawer listener so it follows opening and closing.
                    // syncState then aligns the indicator with the drawer's current state.
                    ActionBarDrawerToggle toggle = new MainDrawerToggle(this, this, binding.drawerLayout, binding.toolbar,
                            R.string.drawer_open, R.string.drawer_close);
                    drawerToggle = toggle;
                    // Enable the drawer indicator
                    toggle.setDrawerIndicatorEnabled(true);
                    DrawerLayout drawerLayout = binding.drawerLayout;
                    ActionBarDrawerToggle t = drawerToggle;
                    if (t != null) {
                        drawerLayout.addDrawerListener(t);
                    }
                    // Sync the indicator with the drawer state
                    ActionBarDrawerToggle syncToggle = drawerToggle;
                    syncToggle.syncState();

                }
            }
            boolean isNewHome = ClipboardHelper.isNewHomePageEnabled(this);
            Menu menu = binding.bottomNavigation.getMenu();
            if (menu.size() > 0) {
                // The menu is cleared first so that items added below are not duplicated when the
                // layout already supplied some.
                menu.clear();
            }
            if (isNewHome) {
                menu.add(0, R.id.nav_categories, 0, R.string.create_new).setIcon(R.drawable.create_ic);
                menu.add(0, R.id.nav_home, 0, R.string.new_tricks).setIcon(R.drawable.last_added_ic);
                menu.add(0, R.id.nav_account, 0, R.string.account).setIcon(R.drawable.profile_ic);
            } else {
                menu.add(0, R.id.nav_consoles, 0, R.string.consoles).setIcon(R.drawable.grid_ic);
                menu.add(0, R.id.nav_categories, 0, R.string.create_new).setIcon(R.drawable.create_ic);
                menu.add(0, R.id.nav_rankings, 0, R.string.ranking).setIcon(R.drawable.score_ic);
            }
            binding.bottomNavigation.setOnItemSelectedListener(new MainEventHandler(this, 13));
            // Item 1 is the middle entry in both layouts: nav_home in the new home-page mode and
            // nav_categories otherwise. The whole menu then starts disabled until it is enabled
            // elsewhere.
            menu.getItem(1).setChecked(true);
            setMenuEnabled(false);

            if (AndroidUtils.isOnline(this)) {
                refreshAccountState(true);
            } else {
                showNoConnection();
                EventBus.postCondition(MenuItemSpec.empty(), null);
            }

            // On the first and sixth launch, offer the Huawei protected-apps screen when it exists
            LocationCollector counterPrefs = this.prefs;
            int openedTime = PreferenceHelper.getInt(counterPrefs.context, "opened_time", 0);
            // The counter stops growing once it reaches 7. A launch that reads 0 writes 1 and can
            // show the screen, and one that reads 5 writes 6 and can show it again. When the
            // target screen is not installed, 6 is written at once, so the next launch reads 6 and
            // writes 7, and neither trigger value recurs.
            if (openedTime <= 6) {
                PrefWriter.putInt(counterPrefs.context, "opened_time", openedTime + 1);
            }
            boolean showProtectedApps;
            if (openedTime == 0 || openedTime == 5) {
                Intent protectIntent = new Intent();
                protectIntent.setClassName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity");
                if (getPackageManager().queryIntentActivities(protectIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                    showProtectedApps = true;
                } else {
                    PrefWriter.putInt(this, "opened_time", 6);
                    showProtectedApps = false;
                }
            } else {
                showProtectedApps = false;
            }
            if (showProtectedApps) {
                // The request is handed to the gameInfoResult holder of the current UI state, and
                // only when both the state and the holder exist.
                MainViewModel2 uiState = mainViewModel.stateLiveData.getValue();
                if (uiState != null) {
                    FlaggedLiveData<Void> protectedAppsDialog = uiState.gameInfoResult.getValue();
                    if (protectedAppsDialog != null) {
                        protectedAppsDialog.setData(null);
                    }
                }
            }

            LocationCollector dialogPrefs = this.prefs;
            // An unset language shows a dialog using the CallbackRouter.VARIANT_0 callback. An
            // English interface shows a separate notice once, and the stored flag keeps it from
            // appearing again.
            boolean needsNotice = LanguageHelper.isLanguageUnset(dialogPrefs.context);
            Integer positiveText = 2131821052;
            if (needsNotice) {
                Context context = dialogPrefs.context;
                (context == null ? null : new GrayIconAlertDialog(context, context.getString(2131820963), null,
                        positiveText, null, CallbackRouter.VARIANT_0)).show();
            }
            if ("en".equalsIgnoreCase(LanguageHelper.getInterfaceLanguage(dialogPrefs.context))
                    && !PreferenceHelper.getBoolean(dialogPrefs.context, "en_features_incomplete_shown", false)) {
                Context context = dialogPrefs.context;
                (context != null ? new GrayIconAlertDialog(context, context.getString(2131820792), null,
                        positiveText, null, null) : missingDialog).show();
                PrefWriter.putBoolean(dialogPrefs.context, "en_features_incomplete_shown", true);
            }

        }
        // The ad SDKs are initialised on every creation, including while the intro is still
        // pending.
        MobileAds.initialize(this);
        Adivery.configure(getApplication(), getString(R.string.adivery_app_id));
        Adivery.setLoggingEnabled(false);
        NativeAdManager.refreshCache(MainApplication.getAppContext());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem shareItem = menu.findItem(R.id.share_menu);
        // Share appears only when the view model holds a page to share; onOptionsItemSelected
        // checks the same value again.
        boolean shareable = mainViewModel.pageState != null;
        shareItem.setVisible(shareable);
        View cartActionView = menu.findItem(R.id.cart).getActionView();
        cartBadge = (ConstraintLayout) cartActionView.findViewById(R.id.cart_badge_view);
        int cartButtonId = R.id.cart_button;
        Button button = (Button) cartActionView.findViewById(cartButtonId);
        button.setOnClickListener(new ActionClickListener(this));
        // The badge is refreshed here because badge state can arrive before the menu exists, and
        // updateCartBadge skips its work while cartBadge is null.
        updateCartBadge();
        refreshNavigationIcon();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key toggles the END drawer, whereas back and the toolbar toggle work
        // on the START drawer.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END))
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            else {
                binding.drawerLayout.openDrawer(GravityCompat.END);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActionBarDrawerToggle toggle = drawerToggle;
        boolean toggled;
        // Home goes to the drawer toggle only while its indicator is enabled; otherwise it falls
        // through to onBackPressed below.
        if (item != null && item.getItemId() == android.R.id.home && toggle.isDrawerIndicatorEnabled()) {
            toggle.onOptionsItemSelected(item);
            toggled = true;
        } else {
            toggled = false;
        }
        if (toggled)
            return true;


        int id = item.getItemId();
        if (id == R.id.cart) {
            Fragment currentFragment = getCurrentFragment();
            // If the notifications screen is already showing, pressing the cart does nothing more
            // than consume the click.
            if (!(currentFragment instanceof InfoNotificationsFragment)) {
                // All notifications (kind 1), under the "arg_key" the screen reads, as the home sections' "All" buttons open it
                Bundle args = new Bundle();
                args.putInt("arg_key", 1);
                Fragment notifications = new InfoNotificationsFragment();
                notifications.setArguments(args);
                EventBus.openFragment(false, true, true, notifications);
            }
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.share_menu) {
            LinkItem shareInfo = mainViewModel.pageState;
            // The item's visibility is checked as well, so sharing happens only while the share
            // item is visible. After sharing, the follow-up callback runs against the current UI
            // state if one exists.
            if (shareInfo != null && item.isVisible()) {
                ShareHelper.shareItem(MainActivity.this, shareInfo);
                MainViewModel viewModel = mainViewModel;
                MainViewModel2 uiState = viewModel.stateLiveData.getValue();
                app.dispatch2.WrappedCallback followUp = new app.dispatch2.WrappedCallback(viewModel);
                if (uiState != null) {
                    followUp.handleVoidResult2(uiState);
                }
                return true;
            }
        }

        // Returning false lets the system or fragments handle any other item.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty result array, as when the request is
        // cancelled, is treated like a denial and shows the denial message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof ModifyAvatarFragment) {
                // The same request codes mean different actions depending on which fragment is
                // current. For example, 301 captures from the camera on the avatar screen but
                // calls requestCamera on the trick editor.
                switch (requestCode) {
                    case 301:
                        ((ModifyAvatarFragment) currentFragment).captureFromCamera();
                        break;
                    case 302:
                        ((ModifyAvatarFragment) currentFragment).pickFromGallery();
                        break;
                }
            } else if (currentFragment instanceof RingtoneListFragment) {
                RingtoneListFragment ringtoneListFragment = (RingtoneListFragment) currentFragment;
                switch (requestCode) {
                    case 303:
                        ringtoneListFragment.downloadRingtone();
                        break;
                    case 304:
                        ringtoneListFragment.playRingtone();
                        break;
                    case 305:
                        ringtoneListFragment.requestSetRingtone();
                        break;
                    case 306:
                        ringtoneListFragment.applyRingtone();
                        break;
                    case 501:
                        // Request 501 on the ringtone screen runs the legacy media migration using
                        // that fragment's activity and context.
                        Fragment fragment = ringtoneListFragment;
                        LegacyMediaMigrator.migrateLegacyMedia(fragment.getActivity(), fragment.getContext());
                        break;
                    case 309:
                        ringtoneListFragment.deleteRingtone(true);
                        break;
                }
            } else if (currentFragment instanceof TrickEditFragment) {
                switch (requestCode) {
                    case 301:
                        ((TrickEditFragment) currentFragment).requestCamera();
                        break;
                    case 302:
                        ((TrickEditFragment) currentFragment).requestGallery();
                        break;
                }
            }
            if (permissions != null) {
                Arrays.asList(permissions);
            }
        } else {
            EventBus.post(0, ResourceMessage.ofResourceNoArgs
                    (R.string.permission_denied_message));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationCollector prefs = this.prefs;
        if (prefs != null) {
            // Play Services availability is checked only on some resumes, driven by a counter
            long checkCount = SharedPrefs.getPrefs(prefs.context, "settings").getLong("g_services_check", 0L);
            boolean shouldCheck;
            // The counter is incremented on every resume, but Play Services are checked only when
            // count × 1.5 is a perfect square. Counts 6, 24 and 54 give 9, 36 and 81, so they
            // check; counts 0, 1 and 2 do not.
            if (checkCount > 1L) {
                double count = checkCount;
                shouldCheck = Math.sqrt(count * 1.5) % 1.0 == 0.0;
            } else {
                shouldCheck = false;
            }
            SharedPreferences.Editor editor = SharedPrefs.getPrefs(prefs.context, "settings").edit();
            editor.putLong("g_services_check", checkCount + 1L);
            editor.apply();
            if (shouldCheck) {
                int googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                StatusInfo dialog = null;
                // Only these four results produce a dialog; success and any other code leave it
                // null, so nothing is shown. The invalid-service case has no second text and
                // passes false as the third argument.
                switch (googlePlayServicesAvailable) {
                    case ConnectionResult.SERVICE_MISSING:
                        dialog = new StatusInfo(getString(2131820823), getString(2131820820), true);
                        break;
                    case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                        dialog = new StatusInfo(getString(2131820824), getString(2131820820), true);
                        break;
                    case ConnectionResult.SERVICE_DISABLED:
                        dialog = new StatusInfo(getString(2131820821), getString(2131820820), true);
                        break;
                    case ConnectionResult.SERVICE_INVALID:
                        dialog = new StatusInfo(getString(2131820822), null, false);
                        break;
                }
                MainViewModel viewModel = mainViewModel;
                if (viewModel != null && dialog != null) {
                    MainViewModel2 uiState = viewModel.stateLiveData.getValue();
                    if (uiState != null) {
                        FlaggedLiveData playServicesDialog = uiState.gameInfo.getValue();
                        if (playServicesDialog != null) {
                            // The holder's value is set before setActive is called, so the dialog
                            // data is in place when the holder becomes active.
                            playServicesDialog.holder.value = dialog;
                            playServicesDialog.setActive();
                        }
                    }
                }
            }
        }
        // Before the intro has been completed, the account state is never refreshed on resume.
        if (PreferenceHelper.getBoolean(this.prefs.context, "need_intro", true))
            return;

        if (mainViewModel != null) {
            refreshAccountState(false);
        }
    }

    @Override
    public RotateLoading getLoadingView() {
        return binding.loadingView;
    }

    @Override
    public View getContentView() {
        return binding.contentFrame;
    }
}
