/*
 * Shows the home screen as a RecyclerView fed by a BindingAdapter. onCreateView() inflates the
 * list, sets it up through AdHelper and attaches an empty adapter. onViewCreated() then subscribes
 * a MultiCallback for this fragment to the HomeViewModel's state, so home data is delivered only
 * once the view and adapter exist.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.ads.AdHelper;
import analytics.AnalyticsEvent;
import app.binding.RecyclerBinding;
import app.binding2.BindingAdapter;
import app.dispatch.MultiCallback;

import fragments.BaseFragment;

public class HomeFragment extends BaseFragment {

    public BindingAdapter adapter;
    public RecyclerBinding binding;

    public static final int INITIAL_POSITION = 0;
    public static final int counter = 0;

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("HomePage", "HomePage");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessageText(null, false, null);

        binding = RecyclerBinding.inflate(inflater, container, false);
        AdHelper.setup(getContext(), binding.recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
        adapter = new BindingAdapter();
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        HomeViewModel model = new ViewModelProvider(this).get(HomeViewModel.class);
        // The observer is tied to the view lifecycle. It is removed when the view is destroyed,
        // and a recreated view subscribes again without stacking callbacks.
        model.state.observe(getViewLifecycleOwner(), new MultiCallback(this));
    }
}
