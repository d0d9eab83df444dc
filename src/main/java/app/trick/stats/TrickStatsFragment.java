/*
 * Shows a paged list of trick statistics inside a pull-to-refresh recycler view. onCreateView
 * reads the page_details, ref and arg_key arguments and inflates a root binding and a text
 * binding. It then joins the list adapter and a single-binding adapter through ViewPagerHelper.
 * onViewCreated builds the TrickStatsViewModel from fields set in onCreateView, so it relies on
 * onCreateView running first. It then observes the paged list and binds statsData to the text
 * binding. TrickStatsCallbacks is created with a different index for each role: refresh,
 * paged-list observer, list adapter and item-change relay.
 */
package app.trick.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.zenlavio.console.object.PriteMexFeature;
import com.zenlavio.console.page.trickStatList.PageDetails;

import analytics.AnalyticsEvent;
import app.ads.AdHelper;
import app.adapters.ModelListAdapter;
import app.adapters.SingleBindingAdapter;
import app.binding.LiveDataBinding;
import app.binding.RecyclerRefreshBinding;
import refresh.PagerCallbacks;
import app.state.MenuItemSpec;
import text.StringFormat;
import app.viewpager.ViewPagerAdapter;
import app.viewpager.ViewPagerHelper;

import fragments.BaseFragment;

import gamelist.adapter.ItemChangeRelay;

import liveevent.EventBus;

public class TrickStatsFragment extends BaseFragment {
    public static final int DEFAULT_ARG_KEY = 0;
    public int argumentKey;
    public PageDetails pageDetails;
    public PriteMexFeature vipFeature;
    public ModelListAdapter adapter;
    public RecyclerRefreshBinding rootBinding;
    public LiveDataBinding textBinding;
    public ViewPagerHelper loader;
    public TrickStatsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int rootBindingConstant = RecyclerRefreshBinding.DEFAULT_VALUE;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        rootBinding = (RecyclerRefreshBinding) DataBindingUtil.inflate(inflater, 2131558628, container, false, null);
        // The arguments must include page_details, because pageDetails is dereferenced right below
        // and again in onViewCreated and getTopicInfo.
        pageDetails = (PageDetails) getArguments().getParcelable("page_details");
        vipFeature = (PriteMexFeature) getArguments().getParcelable("ref");
        argumentKey = getArguments().getInt("arg_key");
        showMessage(pageDetails.messageId, true, null);
        PagerCallbacks.attach(rootBinding.refreshLayout, getContext(), new TrickStatsCallbacks(this, 0));
        int textBindingConstant = LiveDataBinding.DEFAULT_FLAG;
        textBinding = (LiveDataBinding) DataBindingUtil.inflate(inflater, 2131558679, container, false, null);
        textBinding.setPresenter(this);
        textBinding.setPresenter(this);

        adapter = new ModelListAdapter(new TrickStatsCallbacks(this, 3));
        // The relay is registered as a data observer, so any change to the adapter's items reaches
        // the callbacks with index 4.
        ItemChangeRelay itemListener = new ItemChangeRelay(new TrickStatsCallbacks(this, 4));
        adapter.registerAdapterDataObserver(itemListener);

        SingleBindingAdapter singleBindingAdapter = new SingleBindingAdapter(textBinding);
        // The list adapter comes first with the ad configuration, and the text binding is wrapped
        // as the second, single-item section.
        ViewPagerAdapter[] pagerAdapters = {new ViewPagerAdapter(adapter, AdHelper.DEFAULT_CONFIG), new ViewPagerAdapter(singleBindingAdapter)};
        loader = new ViewPagerHelper(rootBinding.recyclerView, 1, pagerAdapters);
        return rootBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // An empty menu spec is posted before the view is torn down, so listeners receive it while
        // the fragment still exists.
        EventBus.postCondition(MenuItemSpec.empty(), null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Uses argumentKey and pageDetails, which onCreateView must already have filled in.
        TrickStatsViewModel.TrickStatsViewModelFactory factory = new TrickStatsViewModel.TrickStatsViewModelFactory(argumentKey, pageDetails.trickCode, pageDetails.detailsId);
        ViewModelStore store = getViewModelStore();
        String canonicalName = TrickStatsViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which leaves no stable
        // key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows ViewModelProvider's default-key format, so a model that
        // ViewModelProvider stored for this class in the same store is found and reused.
        String key = StringFormat.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reuse the view model stored under this key, or create one and store it
        ViewModel model = store.get(key);
        if (TrickStatsViewModel.class.isInstance(model)) {
            // On reuse, the factory is only given onRequery if it implements OnRequeryFactory, and
            // the existing model is kept either way.
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(model);
            }
        } else {
            model = factory.create(TrickStatsViewModel.class);
            // ViewModelStore.put clears the model it replaces.
            store.put(key, model);
        }
        TrickStatsViewModel mainViewModel = (TrickStatsViewModel) model;
        viewModel = mainViewModel;
        // Observing with the view lifecycle owner ends the observation at onDestroyView, so a
        // recreated view does not leave duplicate observers.
        mainViewModel.repository.statsLoader.pagedList.observe(getViewLifecycleOwner(), new TrickStatsCallbacks(this, 1));
        // The binding needs a lifecycle owner to observe the LiveData it receives next. Without
        // one, statsData changes would not refresh the layout.
        textBinding.setLifecycleOwner(getViewLifecycleOwner());
        textBinding.setLiveData(mainViewModel.repository.statsData);
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // The topic joins the page prefix with the argument key. For example, prefix "stats_" with
        // key 3 gives "stats_3".
        return new AnalyticsEvent(pageDetails.topicPrefix + argumentKey, pageDetails.topicName);
    }
}
