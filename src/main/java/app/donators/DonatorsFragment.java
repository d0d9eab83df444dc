/*
 * Shows a paged list of donors with a total in the header, for the donator number read from the
 * fragment arguments. onCreateView inflates the binding, sets up ads on the list and attaches an
 * empty CategoryAdapter. onViewCreated then obtains the view model and subscribes two observers
 * that write into that binding and adapter, so it depends on onCreateView having run. Observers
 * are bound to the view lifecycle and stop when the view is destroyed.
 */
package app.donators;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.adapters.CategoryAdapter;
import app.ads.AdHelper;
import app.binding.ListHeaderBinding;
import app.state.MenuItemSpec;
import analytics.AnalyticsEvent;

import fragments.BaseFragment;

import liveevent.EventBus;

public class DonatorsFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;
    public ListHeaderBinding binding;
    public CategoryAdapter adapter;
    public int donatorNumber;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // getArguments() must not be null; a missing key gives 0.
        this.donatorNumber = this.getArguments().getInt("arg_key", 0);
        this.showMessage(2131820761, true, null);
        // Inflated without attaching to the parent; the fragment framework adds the returned root
        // itself.
        this.binding = (ListHeaderBinding) DataBindingUtil.inflate(layoutInflater, 2131558474, viewGroup, false);
        AdHelper.setup(this.getContext(), this.binding.list, AdHelper.DEFAULT_CONFIG, 1, false);
        this.adapter = new CategoryAdapter();
        this.binding.list.setAdapter(this.adapter);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.postCondition(MenuItemSpec.empty(), null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        // The factory carries donatorNumber, so the new view model's loader fetches donors for
        // that number.
        final DonatorsViewModel.Factory factory = new DonatorsViewModel.Factory(this.donatorNumber);
        final ViewModelStore store = this.getViewModelStore();
        final String canonicalName = DonatorsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same key ViewModelProvider.get(Class) builds, so the model is found no
        // matter which of the two calls stored it.
        final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model if present, otherwise create and store a new one
        ViewModel model = new ViewModelProvider(store, factory).get(key, DonatorsViewModel.class);
        final DonatorsViewModel viewModel = (DonatorsViewModel) model;
        // The model lives in the fragment's own store, so it and its loader outlast view
        // recreation and the new view observes the existing data.
        viewModel.donators.observe(this.getViewLifecycleOwner(), new DonatorObserver(this, 0));
        viewModel.donationState.observe(this.getViewLifecycleOwner(), new DonatorObserver(this, 1));
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // The topic id is "dntr_" followed by the number; donator 7 gives "dntr_7".
        return new AnalyticsEvent("dntr_" + this.donatorNumber, "Donators");
    }
}
