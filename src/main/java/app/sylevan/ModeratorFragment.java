/*
 * Shows a moderator page as one RecyclerView driven by two stacked adapters: a single-item header
 * holding a toggle group, then a trick grid that also takes an ad configuration. onCreateView
 * builds the bindings and adapters. onViewCreated then fetches a TrickViewModel scoped to the
 * parent fragment and wires its LiveData to ModeratorObserver instances and the toggle listener.
 * Across view recreation the fragment keeps a Bundle snapshot holding the view model's token. That
 * snapshot is taken in onDestroyView and written out in onSaveInstanceState.
 */
package app.sylevan;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.helper.LiveDialogHolder;

import app.adapter.GridTrickAdapter;
import app.adapters.SingleBindingAdapter;
import app.ads.AdHelper;
import app.binding.RecyclerBinding;
import app.binding.ToggleGroupBinding;
import fragments.BaseFragment;
import app.viewpager.ViewPagerAdapter;
import app.viewpager.ViewPagerHelper;
import app.state.MenuItemSpec;

import comments.ToggleListener;

import analytics.AnalyticsEvent;

import gamelist.adapter.HomeActionDispatcher;

public class ModeratorFragment extends BaseFragment {

    public GridTrickAdapter controller;
    public RecyclerBinding rootBinding;
    public ToggleGroupBinding contentBinding;
    public final LiveDialogHolder<Void> pendingActions = new LiveDialogHolder<>();
    public TrickViewModel viewModel;
    /**
     * Holds the last snapshot from buildSaveState or the bundle restored from saved instance
     * state. It lives as long as this fragment instance, even after its view is gone.
     */
    public Bundle savedState;

    public final Bundle buildSaveState() {
        Bundle bundle = new Bundle();
        // With no view model or no token, the bundle stays empty, so a later restore finds no
        // token key.
        if (viewModel != null && viewModel.getToken() != null) {
            bundle.putString("state_save_strung", viewModel.getToken());
        }
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootBinding = RecyclerBinding.inflate(inflater, container, false);
        contentBinding = (ToggleGroupBinding) DataBindingUtil.inflate(inflater, 2131558684,
                container, false, null);
        controller = new GridTrickAdapter(this, true, new ModeratorObserver(this, 2));
        ViewPagerAdapter[] adapters = new ViewPagerAdapter[2];
        adapters[0] = new ViewPagerAdapter(new SingleBindingAdapter(contentBinding));
        adapters[1] = new ViewPagerAdapter(controller, AdHelper.DEFAULT_CONFIG);
        new ViewPagerHelper(rootBinding.recyclerView, 1, adapters);

        // Only the first restore is taken; a snapshot this instance already holds wins over the
        // system bundle.
        if (savedInstanceState != null && savedState == null) {
            savedState = savedInstanceState.getBundle("saved_stated_all");
        }

        return rootBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewModel is assigned in onViewCreated, so this depends on that having run for the
        // current view.
        viewModel.stateHolder.setEnabled(false);
        savedState = buildSaveState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Takes a fresh snapshot while the view is alive or when S has not run yet.
        outState.putBundle("saved_stated_all",
                getView() != null || savedState == null ? buildSaveState() : savedState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoping to the parent fragment lets the view model outlive this view. The factory and
        // its AdapterConfig are used only when the parent has no TrickViewModel yet.
        viewModel = new ViewModelProvider(getParentFragment(),
                new TrickViewModel.Factory(new SyleVanParams.AdapterConfig(MenuItemSpec.forHistory(),
                        null, new TrickRequestSource("all_tr", 0))))
                .get(TrickViewModel.class);

        // Observers bound to the view lifecycle owner are removed when the view is destroyed, so
        // each new view registers fresh ones. The integer argument tells the ModeratorObserver
        // instances apart, as does the 2 given to the adapter's observer.
        viewModel.syleVan.observe(getViewLifecycleOwner(), new ModeratorObserver(this, 0));
        viewModel.loadStatus.observe(getViewLifecycleOwner(), new ModeratorObserver(this, 1));
        viewModel.selectedTrick.observe(getViewLifecycleOwner(), HomeActionDispatcher.trickObserver);

        contentBinding.toggleGroup.addOnButtonCheckedListener(new ToggleListener(this));
        rootBinding.executePendingBindings();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("ModeratorPage", "ModeratorPage");
    }
}
