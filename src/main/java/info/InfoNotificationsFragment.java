package info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.binding.CountItemBinding;
import app.binding.ListBinding2;
import app.dispatch2.ActionDispatcher;

import com.zenlavio.console.activity.main.MainTaskDispatcher;

import analytics.AnalyticsEvent;

import app.viewpager.ViewPagerAdapter;

import fragments.BaseFragment;

import gamelist.adapter.ItemChangeRelay;

import app.adapters.PagedItemAdapter;
import app.adapters.SingleBindingAdapter;

import app.ads.AdHelper;

import app.viewpager.ViewPagerHelper;

/**
 * Shows a count header row followed by a paged notification list, both in one recycler.
 */
public class InfoNotificationsFragment extends BaseFragment {


    public static final int DEFAULT_MODE;

    /** The same constant, under the name the notification dispatcher reads. */
    public static final int ID = 0;

    public CountItemBinding listBinding;

    public ListBinding2 emptyBinding;

    public InfoNotificationsViewModel viewModel;

    public int argKey;
    public int sourceType;

    public PagedItemAdapter adapter;

    public ViewPagerHelper adapterHelper;

    static {
        DEFAULT_MODE = 0;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // argKey must be set here, before b0 builds the view-model factory from it.
        argKey = getArguments().getInt("arg_key");

        showMessage(2131821043, true, null);

        int emptyMessage = ListBinding2.NONE;
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // This binding's root becomes the fragment view, and its recycler hosts both adapters.
        emptyBinding = (ListBinding2) DataBindingUtil.inflate(inflater,
                2131558596, container, false, null);

        int countBadgeId = CountItemBinding.DEFAULT_VALUE;
        listBinding =
                (CountItemBinding) DataBindingUtil.inflate(inflater,
                        2131558595, container, false, null);

        listBinding.setLifecycleOwner(getViewLifecycleOwner());
        listBinding.setItem(this);

        AdHelper.setup(getContext(), emptyBinding.recycler, AdHelper.DEFAULT_CONFIG,
                1, false);

        SingleBindingAdapter singleRowAdapter = new SingleBindingAdapter(listBinding);


        // The index-0 callback handles item clicks.
        adapter = new PagedItemAdapter(
                new InfoCallbacks(this, 0));
        InfoCallbacks listener = new InfoCallbacks(
                this, 1);
        ItemChangeRelay itemChangeRangeRelay = new ItemChangeRelay(listener);
        // The relay forwards item-range changes to the index-1 callback, which refreshes the
        // helper.
        adapter.registerAdapterDataObserver(itemChangeRangeRelay);

        // Order matters: the header row comes first, then the paged items.
        ViewPagerAdapter[] concatenatedAdapters = new ViewPagerAdapter[]{
                new ViewPagerAdapter(singleRowAdapter),
                new ViewPagerAdapter(adapter,
                        AdHelper.DEFAULT_CONFIG),

        };
        adapterHelper =
                new ViewPagerHelper(emptyBinding.recycler,
                        1,
                        concatenatedAdapters);

        return emptyBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // InfoCallbacks reads sourceType when it posts range events.
        sourceType = androidx.lifecycle.e_2.randomValue;

        InfoNotificationsViewModel.ViewModelFactory factory =
                new InfoNotificationsViewModel.ViewModelFactory(argKey);
        ViewModelStore store = getViewModelStore();
        String canonicalName = InfoNotificationsViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key can be built for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<InfoNotificationsViewModel> modelClass = InfoNotificationsViewModel.class;
        // This key format matches ViewModelProvider's default key, so other lookups of the same
        // class share this instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.get(key);
        // A cached model is reused as is. argKey only takes effect when no model exists yet under
        // the key.
        if (modelClass.isInstance(model)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(model);
            }
        } else {
            model = factory.create(InfoNotificationsViewModel.class);
            // Any earlier model stored under the key is replaced by the new one.
            store.put(key, model);
        }
        viewModel = (InfoNotificationsViewModel) model;

        viewModel.notifications.observe(getViewLifecycleOwner(), new InfoCallbacks(this, 2));

        // If the query input holds no source, nothing is dispatched.
        NotificationsSource input = viewModel.queryInput.getValue();
        MainTaskDispatcher taskDispatchOne = new MainTaskDispatcher(false, 7);
        if (input != null) {
            taskDispatchOne.handle(input);
        }
        // The dispatcher's onChanged is the same for every instance and ignores the value.
        viewModel.clearEvent.observe(getViewLifecycleOwner(), ActionDispatcher.NOOP_9);

        // unreadCount is null for any type other than 1, 10 or 20.
        listBinding.setCount(viewModel.unreadCount);
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("InfoNotifications", "InfoNotifications");
    }
}
