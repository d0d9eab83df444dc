/*
 * Shows one trick's content screen and tracks how long it is read. The timer is startTime (0 when
 * stopped) plus the accumulated elapsedTime. Pausing and opening dialogs stop it; resuming and
 * closing dialogs restart it. The total is logged on destroy, and on stop it feeds the rating
 * counter. onViewCreated takes both view models from the parent fragment and registers their
 * LiveData with kind numbers that match TrickEventHandler.onChanged's cases. onCreateView builds
 * the binding, the adapter and a debounced search watcher. tryShowAd walks an ad list, moving to
 * the next entry whenever a network fails.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdItem;
import app.auth.ConsoleAccountManager;
import app.binding.ItemCardBinding;
import app.binding.MainScreenBinding3;
import app.binding.TitleIconBinding;
import app.billing.model.ImageOptions;
import app.billing.model.StickerItem;
import app.core.error.NullContextException;
import app.dialog.SelectionDialog;
import androidx.paging.PagedList;
import app.search.DebouncedTextWatcher;
import app.token.TokenRequest;
import app.token.TokenRequests;
import analytics.AnalyticsEvent;
import fragments.BaseFragment;

import com.adivery.sdk.Adivery;
import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.activity.main.MainTaskFactory;
import com.zenlavio.console.adUtils.AdCallback;
import com.zenlavio.console.adUtils.AdHolder2;
import com.zenlavio.console.adUtils.AdHolderRegistry;
import com.zenlavio.console.adUtils.InterstitialAdManager;
import com.zenlavio.console.adUtils.InterstitialLoadCallback;
import com.zenlavio.console.adUtils.NativeAdAdmob;
import com.zenlavio.console.adUtils.RewardedInterstitialAdTapsell;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.helper.StateViewUpdater;
import com.zenlavio.console.helper.TrickTextList;
import com.zenlavio.console.object.DonateDetails;
import com.zenlavio.console.object.Trick;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ir.tapsell.plus.AppHelpers;

import net.ellazo.PositionedValue;

import java.util.List;

public class TrickFragment extends BaseFragment {
    public static final int DEFAULT_ID;
    public static final int START_ID = 0;
    public StateViewUpdater bannerHelper;
    public NativeAdAdmob nativeAd;
    public AdHolder2 interstitialAd;
    public RewardedInterstitialAdTapsell rewardedAd;
    public AdHolderRegistry adiveryAd;
    public Trick trick;
    public SelectionDialog loadingTask;
    /**
     * Set once a like's reading time has been logged; TrickEventHandler kind 0 clears it.
     */
    public boolean likeSent;
    /**
     * Epoch ms when the timer last started; 0 means the timer is stopped.
     */
    public long startTime;
    /**
     * Reading time in ms, accumulated from earlier running spans.
     */
    public long elapsedTime;
    public MainScreenBinding3 binding;
    public app.trick.TrickViewModel sharedViewModel;
    public TrickViewModel viewModel;
    /**
     * Latest sticker list from the view model, submitted to the selection dialog when that dialog
     * opens empty.
     */
    public PagedList<StickerItem> pendingItems;
    /**
     * True when the signed-in account owns the trick; bound to the layout as its loading flag.
     */
    public final ObservableBoolean likedState = new ObservableBoolean(false);
    public final LiveDialogHolder<Void> showAdEvent = new LiveDialogHolder<Void>();
    public final LiveDialogHolder<Void> tricksEvent = new LiveDialogHolder<Void>();
    public final LiveDialogHolder<Void> commentEvent = new LiveDialogHolder<Void>();
    public final LiveDialogHolder<Trick> trickEvent = new LiveDialogHolder<Trick>();
    public final LiveDialogHolder<String> textEvent = new LiveDialogHolder<String>();
    public final LiveDialogHolder<String> titleEvent = new LiveDialogHolder<String>();
    public final LiveDialogHolder<DonateDetails> donateEvent = new LiveDialogHolder<DonateDetails>();
    public final LiveDialogHolder<Void> reloadEvent = new LiveDialogHolder<Void>();
    public final androidx.databinding.ObservableField<StickerItem> selectedItem = new androidx.databinding.ObservableField<StickerItem>();
    public TrickTextList contentAdapter;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public void onDestroy() {
        // Folds any running span into elapsedTime, logs that total with the trick id as an exit
        // event, then resets the total to 0.
        updateElapsed();
        if (this.trick != null) {
            int trickID = this.trick.getId();
            long j = this.elapsedTime;
            TokenRequests.requestUserToken(new TokenRequest(j, "log_tr_rdt_exit", trickID));
        }
        this.elapsedTime = 0;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer so that time spent in the background is not counted.
        setTimerRunning(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.trick != null) {
            try {
                // Falls back to Integer.MIN_VALUE when no account id is available.
                int accountId = ObjectUtils.firstNonNull(ConsoleAccountManager.getInstance().getAccountId(getContext()), Integer.MIN_VALUE);

                this.likedState.set(accountId == this.trick.getUserId());
            } catch (NullContextException e) {
                AppHelpers.report(e);
            }
        }
        if (this.viewModel != null) {
            // viewModel is null until onViewCreated has run; kind 11 shows the anonymous prompt
            // after the connection check.
            checkConnection(new TrickEventHandler(this, 11));
        }
        setTimerRunning(true);
    }

    @Override
    public void onStop() {
        TrickViewModel eventViewModel = this.viewModel;
        if (eventViewModel != null) {
            eventViewModel.messageEvent.getValue();
        }
        // More than 20000 ms (20 s) of counted reading time adds 5 to the rating time.
        updateElapsed();
        if (this.elapsedTime > 20000) {
            MarketRatingHelper.addRatingTime(5);
        }
        super.onStop();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Both view models come from the parent fragment's store, so they are shared with the
        // parent rather than owned by this fragment.
        this.sharedViewModel = new androidx.lifecycle.ViewModelProvider(getParentFragment()).get(app.trick.TrickViewModel.class);
        this.viewModel = new androidx.lifecycle.ViewModelProvider(getParentFragment()).get(TrickViewModel.class);
        // Kind 1 receives the trick and, once a trick arrives, registers the screen's other
        // observers.
        LiveDataObserver.observe(this, 1, this.sharedViewModel.trick, getViewLifecycleOwner());
        LiveDataObserver.observe(this, 2, this.viewModel.itemsState, getViewLifecycleOwner());
        LiveDataObserver.observe(this, 3, this.viewModel.reloadEvent, getViewLifecycleOwner());
        LiveDataObserver.observe(this, 4, this.viewModel.stickerList, getViewLifecycleOwner());
        LiveDataObserver.observe(this, 5, this.viewModel.textEvent, getViewLifecycleOwner());
        this.viewModel.backEvent.observe(getViewLifecycleOwner(), MainTaskFactory.KIND_FOUR);
        LiveDataObserver.observe(this, 6, this.viewModel.donateDetailsEvent, getViewLifecycleOwner());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int noId = MainScreenBinding3.NO_ID;
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates the screen's binding without attaching it to the container; the fragment
        // returns its root below.
        this.binding = (MainScreenBinding3)DataBindingUtil.inflate(inflater, 2131558677, container, false, (androidx.databinding.DataBindingComponent)null);
        this.binding.setLoading(this.likedState);
        this.binding.setHandler(this);
        this.nativeAd = new NativeAdAdmob(this);
        this.binding.setStickers(this.selectedItem);
        this.binding.setOptions(ImageOptions.none());
        TrickTextList contentAdapter = this.contentAdapter;
        // An adapter kept from an earlier view is re-pointed at the new recycler, with a vertical
        // layout manager and nested scrolling off, instead of being rebuilt.
        if (contentAdapter == null) {
            this.contentAdapter = new TrickTextList(getContext() , this.binding.recycler, false, null);
        } else {
            getContext();
            contentAdapter.recyclerView = this.binding.recycler;
            contentAdapter.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            contentAdapter.recyclerView.setNestedScrollingEnabled(false);
        }
        TitleIconBinding titleBar = this.binding.titleBar;
        bannerHelper = new StateViewUpdater(getContext(), titleBar.label, titleBar.icon);
        this.binding.inputLayout.setEndIconOnClickListener(new ActionClickListener(this));
        // Search watcher: kind 9 is given at construction, kind 10 becomes its callback, and input
        // is debounced by 3000 ms.
        DebouncedTextWatcher debouncedTextWatcher = new DebouncedTextWatcher(0, new TrickEventHandler(this, 9));
        debouncedTextWatcher.callback = new TrickEventHandler(this, 10);
        debouncedTextWatcher.delayMillis = 3000;
        this.binding.searchInput.addTextChangedListener(debouncedTextWatcher);
        return this.binding.getRoot();
    }

    public final boolean isStateActive(PositionedValue<Boolean> state) {
        // Returns true at position START or when the value isn't FALSE. For example, START with
        // FALSE gives true, and any other position with FALSE gives false.
        return state.position == PositionedValue.Position.START || !ObjectUtils.equalsSafe(state.value, Boolean.FALSE);
    }

    /**
     * Adds the current span to elapsedTime but leaves startTime unchanged; only
     * setTimerRunning(false) zeroes it. For example, 5000 stored, a start at 10000 and a current
     * time of 14000 give 9000.
     */
    public final void updateElapsed() {
        if (isTimerRunning()) {
            long temp = elapsedTime;
            elapsedTime = System.currentTimeMillis() - startTime + temp;
        }
    }

    /**
     * A startTime of 0 marks the timer as stopped.
     */
    public final boolean isTimerRunning() {
        return startTime != 0;
    }

    // Reading time only counts while the content view is visible.
    public final void setTimerRunning(boolean running) {
        if (running) {
            if(binding.scroll.getVisibility() != View.VISIBLE) {
                return;
            }
            // An already running timer keeps its original start, so a second resume does not drop
            // the time counted so far.
            if (isTimerRunning()) {
                return;
            }
            startTime = System.currentTimeMillis();
        } else {
            // Stopping folds the span into elapsedTime before clearing startTime, so no counted
            // time is lost.
            updateElapsed();
            startTime = 0;
        }
    }

    public final void bindItem(ViewDataBinding holder, ItemCardBinding binding2) {

        // Applies rounded(40) and center-crop image options to the card, flushes the bindings,
        // then adds the holder's root view to the container.
        binding2.setItem(ImageOptions.rounded(40));
        binding2.setModel(ImageOptions.centerCropRounded());
        binding2.executePendingBindings();
        binding.container.addView(((ViewDataBinding) holder).getRoot());
    }

    // Tries the ad networks in order, moving to the next item when one fails.
    public final void tryShowAd(final List<AdItem> items, final int index) {
        // Once the index passes the end of the list, the chain stops without any further callback.
        if (index < items.size()) {
            AdItem adItem = items.get(index);
            // onFailed retries with the next index; the reward result is ignored.
            AdCallback callback = new AdCallback() {
                @Override
                public void onRewardResult(String reward) {

                }

                @Override
                public void onFailed() {
                    int i = TrickFragment.DEFAULT_ID;
                    TrickFragment.this.tryShowAd(items , index + 1);
                }
            };
            // Shared close listener, attached only when a network's holder is first created.
            MainScreenCallbacks listener = new MainScreenCallbacks(this, 11);
            int network = adItem.network;
            // Network 1 loads a Google interstitial, and InterstitialLoadCallback receives the
            // failure callback for the chain.
            if (network == 1) {
                if (this.interstitialAd == null) {
                    this.interstitialAd = new AdHolder2();
                    this.interstitialAd.callback = listener;
                }
                AdHolder2 holder = this.interstitialAd;
                FragmentActivity activity = getActivity();
                Context context = getContext();
                InterstitialAd.load(context, adItem.token, new AdRequest.Builder().build(), new InterstitialLoadCallback(holder, adItem, activity, callback));
            } else if (network == 8) {
                // Network 8 reuses one Tapsell rewarded-interstitial holder and shows the ad
                // through it.
                if (this.rewardedAd == null) {
                    this.rewardedAd = new RewardedInterstitialAdTapsell(null);
                    this.rewardedAd.closeListener = listener;
                }
                RewardedInterstitialAdTapsell tapsell = this.rewardedAd;
                getActivity();
                tapsell.showRewardedAd(getContext(), adItem, false, callback);
            } else if (network == 9) {
                if (this.adiveryAd == null) {
                    this.adiveryAd = new AdHolderRegistry();
                    this.adiveryAd.callback = listener;
                }
                FragmentActivity activity3 = getActivity();
                InterstitialAdManager intersAd = InterstitialAdManager.getInstance();
                intersAd.ad = adItem;
                String placementId = adItem.token;
                // While adShown is false, the call only prepares the Adivery placement and returns
                // without showing or failing; otherwise it shows the ad when loaded and moves to
                // the next item when not.
                if (!intersAd.adShown) {
                    Adivery.prepareInterstitialAd(activity3, placementId);
                    return;
                }
                boolean isLoaded = Adivery.isLoaded(placementId);
                if (isLoaded) {
                    Adivery.showAd(placementId);
                } else {
                    callback.onFailed();
                }
            } else {
                // Any other network value counts as a failure and moves on to the next item.
                callback.onFailed();
            }

        }
    }
}
