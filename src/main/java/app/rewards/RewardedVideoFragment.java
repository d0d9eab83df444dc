/*
 * Screen that lists rewarded ads and shows them. onViewCreated gets the view model and observes
 * its message, colors and rewards with RewardObserver instances of types 1, 2 and 3. The rewards
 * observer stores the ads in rewardItems and calls loadRewards. processRewardItem shows ads one at
 * a time and moves to the next item on failure. A granted reward is passed to the view model as a
 * DeepLinkTask.
 */
package app.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvent;

import app.ads.AdItem;
import app.binding.CardBinding2;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.deeplink.DeepLinkTask;
import app.toggle.ToggleController;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.adUtils.AdCallback;
import com.zenlavio.console.adUtils.RewardedAdManager;
import com.zenlavio.console.adUtils.RewardedInterstitialAdTapsell;
import com.zenlavio.console.db.AppDB;

import fragments.BaseFragment;

import java.util.List;

public class RewardedVideoFragment extends BaseFragment {
    public static final int defaultType = 0;
    public CardBinding2 binding;
    public RewardViewModel viewModel;
    /**
     * Bound to the layout in onCreateView and disabled by the message observer.
     */
    public final ObservableValue<AnimationSet> resultHolder =
            new ObservableValue<>(AnimationSet.createDefault(), true);
    /**
     * Filled by the rewards observer before it calls loadRewards.
     */
    public List<AdItem> rewardItems;
    /**
     * Time in milliseconds of the last forced refresh. It starts at 0, so the first forced refresh
     * always runs.
     */
    public long lastRefreshTime;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        showMessage(R.string.loadRewardsShort, true, null);
        this.binding = (CardBinding2) DataBindingUtil.inflate(layoutInflater, 2131558434, container, false, null);
        // The fragment itself is bound as the layout's info variable, so the layout can call its
        // public methods.
        this.binding.setInfo(this);
        this.binding.setItems(resultHolder);
        return this.binding.getRoot();
    }

    // Shows the ad at the given index; when it fails, the next ad in the list is tried.
    public final void processRewardItem(List<AdItem> items, ToggleController.Listener listener, final int index) {
        // Also ends the chain at once for an empty list. For example, with three items that all
        // fail, the call with index 3 returns here.
        if (index >= items.size()) {
            return;
        }
        AdItem item = items.get(index);
        // Network 1 loads through RewardedAdManager. Network 8 needs both getActivity() and getContext() to be
        // non-null. An item of any other network ends the chain, and the next item is not tried.
        if (item.network == 1) {
            // A new manager is created for each attempt, bound to the same listener.
            final RewardedAdManager adManager = new RewardedAdManager(listener);
            adManager.loadAndShow(getActivity(), getContext(), item, false, new AdCallback() {
                @Override
                public final void onRewardResult(String resultCode) {
                    RewardViewModel rewardViewModel = RewardedVideoFragment.this.viewModel;
                    // Network 1 rewards pass a null result code, whereas network 8 rewards pass
                    // the code they receive.
                    DeepLinkTask deepLinkTask = new DeepLinkTask(null, 8);
                    // With no view model yet, the reward is dropped.
                    if (rewardViewModel != null) {
                        deepLinkTask.accept(rewardViewModel);
                    }
                }

                @Override
                public final void onFailed() {
                    RewardedVideoFragment rewardedVideoFragment = RewardedVideoFragment.this;
                    List<AdItem> list = items;
                    ToggleController.Listener listener2 = listener;
                    int nextIndex = index + 1;
                    int defaultType = RewardedVideoFragment.defaultType;
                    // Retries with the next item, reusing the same list and listener.
                    rewardedVideoFragment.processRewardItem(list, listener2, nextIndex);
                }
            });
        } else if (item.network == 8 && getActivity() != null && getContext() != null) {
            RewardedInterstitialAdTapsell rewardedInterstitialAdTapsell = new RewardedInterstitialAdTapsell(listener);
            getActivity();
            rewardedInterstitialAdTapsell.showRewardedAd(getContext(), item, true, new AdCallback() {
                @Override
                public final void onRewardResult(String resultCode) {
                    RewardViewModel rewardViewModel = RewardedVideoFragment.this.viewModel;
                    // The result code from the ad network is passed to the task.
                    DeepLinkTask deepLinkTask = new DeepLinkTask(resultCode, 8);
                    if (rewardViewModel != null) {
                        deepLinkTask.accept(rewardViewModel);
                    }
                }

                @Override
                public final void onFailed() {
                    RewardedVideoFragment rewardedVideoFragment = RewardedVideoFragment.this;
                    List<AdItem> list = items;
                    ToggleController.Listener listener2 = listener;
                    int nextIndex = index + 1;
                    int defaultType = RewardedVideoFragment.defaultType;
                    // Retries with the next item, reusing the same list and listener.
                    rewardedVideoFragment.processRewardItem(list, listener2, nextIndex);
                }
            });
        }
    }

    public void loadRewards(boolean forceUpdate) {
        if (forceUpdate) {
            long currentTime = System.currentTimeMillis();
            // Forced refreshes within 5000 milliseconds of the last one are ignored. For example,
            // with the last refresh at 10000, a forced call at 13000 is dropped because 10000 >
            // 8000, and a call at 15001 runs. Unforced calls neither check nor update the time.
            if (this.lastRefreshTime > currentTime - 5000) {
                return;
            }
            this.lastRefreshTime = System.currentTimeMillis();
        }
        // A type 0 observer is wrapped in an ActionDispatcher for this fragment and handed to
        // checkConnection.
        RewardObserver action = new RewardObserver(this, 0);
        ActionDispatcher dispatcher = new ActionDispatcher(this, action);
        checkConnection(dispatcher);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives view and
        // configuration recreation.
        RewardViewModel viewModelObj = new ViewModelProvider(this).get(RewardViewModel.class);
        this.viewModel = viewModelObj;
        // The message LiveData is created once per view model from the history DAO stream 116, or
        // left null when there is no application context.
        if (viewModelObj.message == null) {
            viewModelObj.message = (MainApplication.getAppContext() == null ? null : AppDB.getInstance(MainApplication.getAppContext()).getHistoryDao().observe(116));
        }
        // Each observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again on the next onViewCreated.
        viewModelObj.message.observe(getViewLifecycleOwner(), new RewardObserver(this, 1));
        viewModelObj.colors.observe(getViewLifecycleOwner(), new RewardObserver(this, 2));
        viewModelObj.rewards.observe(getViewLifecycleOwner(), new RewardObserver(this, 3));
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // The same name is used for both fields of the analytics event.
        return new AnalyticsEvent("RewardedVideo", "RewardedVideo");
    }
}
