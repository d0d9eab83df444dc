/*
 * Builds a home screen as one vertical RecyclerView stacked from several adapters: a switch row,
 * then three sections that each add a header row and a list. onCreateView builds the bindings and
 * adapters. onViewCreated runs after it and relies on vipBinding; it gets the view model, creates
 * one LiveData per section derived from isLoading, and observes each with a HomeTabObserver
 * indexed 0 to 2.
 */
package app.home2;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.adapters.IndexClickListener;
import app.adapters.PendingListAdapter;
import app.adapters.SingleBindingAdapter;
import app.binding.ButtonTextBinding;
import app.binding.RecyclerBinding;
import app.binding.SwitchMaterialBinding;
import app.dialog.CheckedChangeHandler;
import app.dispatch.LookupMapper;
import analytics.AnalyticsEvent;
import app.viewpager.ViewPagerAdapter;
import app.viewpager.ViewPagerHelper;
import app.data.DbRunner;

import com.zenlavio.console.activity.main.ActivityState;
import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.activity.main.SummaryExtractor;

import fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    public final static int DEFAULT_TAB = 0;
    public HomeViewModel viewModel;
    /**
     * Set in onCreateView in section order; each is the list adapter returned by addSection.
     */
    public PendingListAdapter firstSection, secondSection, thirdSection;
    public ViewPagerHelper sectionAdapter;
    public SwitchMaterialBinding vipBinding;
    public RecyclerBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecyclerBinding.inflate(inflater, container, false);
        // Insertion order is display order: the switch row first, then a header and a list for
        // each section.
        List<ViewPagerAdapter> adapters = new ArrayList<>();

        // Inflated without attaching to the container, so the RecyclerView can place it; the
        // checked-change handler receives this fragment.
        vipBinding = (SwitchMaterialBinding) DataBindingUtil.inflate(inflater, 2131558597, container, false, null);
        vipBinding.switchView.setOnCheckedChangeListener(new CheckedChangeHandler(this));
        SingleBindingAdapter svipAdapter = new SingleBindingAdapter(vipBinding);
        adapters.add(new ViewPagerAdapter(svipAdapter));

        // The last argument goes to the header button's IndexClickListener; 20 and 10 match the
        // first LookupMapper argument used for the first two sections in onViewCreated.
        firstSection = addSection(inflater, container, adapters, 2131821323, 20);
        secondSection = addSection(inflater, container, adapters, 2131820868, 10);
        thirdSection = addSection(inflater, container, adapters, 2131821014, 1);

        // A zero-length array lets toArray allocate one sized to the list, here seven adapters.
        sectionAdapter = new ViewPagerHelper(binding.recyclerView, RecyclerView.VERTICAL, adapters.toArray(new ViewPagerAdapter[0]));

        DbRunner.queryAsync(MainTaskRouter.VARIANT_1, ActivityState.INSTANCE);

        // Runs only when getContext() returns non-null.
        if (getContext() != null) {
            Context context = getContext();
            // Cancels any shown notification with id 1002 through NotificationManagerCompat.
            androidx.core.app.NotificationManagerCompat.from(context).cancel(1002);
        }

        return binding.getRoot();
    }

    /**
     * Appends two adapters, the header row and then the list, and returns the list adapter;
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    public final PendingListAdapter addSection(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                               List<ViewPagerAdapter> adapters, int headline, int category) {
        ButtonTextBinding binding = (ButtonTextBinding) DataBindingUtil.inflate(inflater, 2131558598, container, false, null);
        // The section name resolved from headline is passed as the format argument of the label
        // string.
        binding.label.setText(getString(2131821044, requireContext().getString(headline)));
        binding.button.setOnClickListener(new IndexClickListener(this, category));
        SingleBindingAdapter titleAdapter = new SingleBindingAdapter(binding);
        adapters.add(new ViewPagerAdapter(titleAdapter));
        PendingListAdapter planAdapter = new PendingListAdapter(new HomeTabObserver(this, 3));
        // Only the list entry gets AdHelper.DEFAULT_CONFIG; the header entry is built without it.
        adapters.add(new ViewPagerAdapter(planAdapter, AdHelper.DEFAULT_CONFIG));

        return planAdapter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // The null check reuses LiveData built for an earlier view, so a recreated view observes
        // the same source.
        if (viewModel.firstSectionPlans == null)
            viewModel.firstSectionPlans = Transformations.switchMap(viewModel.isLoading,
                    (kotlin.jvm.functions.Function1) new LookupMapper(20, 1)::apply);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so recreation does not stack observers.
        viewModel.firstSectionPlans.observe(getViewLifecycleOwner(), new HomeTabObserver(this, 0));

        // switchMap reruns the mapper on every isLoading change and forwards only the latest
        // result.
        if (viewModel.secondSectionPlans == null)
            viewModel.secondSectionPlans = Transformations.switchMap(viewModel.isLoading,
                    (kotlin.jvm.functions.Function1) new LookupMapper(10, 1)::apply);
        viewModel.secondSectionPlans.observe(getViewLifecycleOwner(), new HomeTabObserver(this, 1));

        if (viewModel.thirdSectionPlans == null)
            viewModel.thirdSectionPlans = Transformations.switchMap(viewModel.isLoading,
                    (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_6::apply);
        viewModel.thirdSectionPlans.observe(getViewLifecycleOwner(), new HomeTabObserver(this, 2));

        // The binding needs a lifecycle owner to follow LiveData; without one, later isLoading
        // changes would not reach the switch.
        vipBinding.setLifecycleOwner(getViewLifecycleOwner());
        vipBinding.setCheckedState(viewModel.isLoading);
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // No analytics event is reported for this screen.
        return null;
    }
}
