package app.sylevan;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.helper.FabScrollListener;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.SearchInputHelper;

import com.google.android.material.snackbar.Snackbar;

import app.adapter.GridTrickAdapter;
import app.ads.AdHelper;
import analytics.AnalyticsEvent;
import app.binding.ListBinding;
import fragments.BaseFragment;
import refresh.PagerCallbacks;
import prefs.PreferenceHelper;
import tasks.TaskRunnable;
import text.StringFormat;

/**
 * Base for the trick list screens. Subclasses supply the parameters through createConfig and
 * decide editing through allowsEditing.
 */
public abstract class BaseTrickFragment extends BaseFragment {
    public static final int INITIAL_PAGE = 0;

    public final LiveDialogHolder<Void> resultHolder = new LiveDialogHolder<>();
    public ListBinding binding;
    public Bundle savedState;
    /**
     * The current adapter
     */
    public GridTrickAdapter adapter;
    /**
     * The current viewmodel
     */
    public TrickViewModel viewModel;
    /**
     * The loaded configuration
     */
    public SyleVanParams config;

    public BaseTrickFragment() {
    }

    /**
     * Only the loader token is kept, under "state_save_strung". The bundle is empty when there is
     * no view model or the token is null.
     */
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        // save token that was loading
        TrickViewModel model = viewModel;
        if (model != null && model.getToken() != null) {
            bundle.putString("state_save_strung", model.getToken());
        }
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ListBinding) DataBindingUtil.inflate(inflater, 2131558685, container, false, null);
        binding.setViewModel(this);
        // initialize some required events
        config = createConfig(getContext(), getArguments());
        SyleVanParams.SyleVanListener listener = config.listener;
        if (listener != null)
            listener.logView();

        // display message if user passed one
        String message = config.id;
        if (message != null)
            showMessageText(message, true, config.header);
        binding.setRefreshing(config.showHeader);
        // setup ads
        AdHelper.setup(getContext(), binding.list, AdHelper.DEFAULT_CONFIG, 1, false);
        // create the adapter we will use
        adapter = new GridTrickAdapter(this, false, new TrickFragmentObserver(this, 4));

        binding.list.setAdapter(adapter);
        // load the previous saved state if supplied
        if (savedInstanceState != null && savedState == null)
            savedState = savedInstanceState.getBundle("saved_stated_all");
        else
            showToast("Tricks");

        // move the fab with the list scroll or hide it
        if (config.showEmpty)
            binding.list.addOnScrollListener(new FabScrollListener(binding.fab));
        else
            binding.fab.hide();

        // The refresh layout gets its own observer instance, with code 5.
        PagerCallbacks.attach(binding.refreshLayout, appContext, new TrickFragmentObserver(this, 5));

        // The snackbar appears on every view creation until "en_copyright_report_shown" is true.
        // This method never sets that flag. With duration -2 (Snackbar.LENGTH_INDEFINITE) it stays
        // until it is dismissed or its action is used.
        if (!PreferenceHelper.getBoolean(getContext(), "en_copyright_report_shown", false)) {
            Snackbar out = Snackbar.make(binding.getRoot(), getString(2131820722, getString(2131820711)), -2);
            out.setAction(2131821052, new ActionClickListener(this));
            out.show();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // disable displaying token while away
        viewModel.stateHolder.setEnabled(false);
        // save my state
        savedState = saveState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // run the task after a short delay so the views are ready
        new Handler().postDelayed(new TaskRunnable(this), 200L);
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // A fresh snapshot while the view is alive or before onDestroyView has kept one.
        Bundle state = savedState;
        bundle.putBundle("saved_stated_all", getView() != null || state == null ? saveState() : state);
    }

    public abstract boolean allowsEditing();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Fragment owner = this;
        // When config.loading is set, the model is looked up in v's store instead of this
        // fragment's own store.
        if (config.loading)
            owner = getParentFragment();
        //create the factory and attach the config to use
        TrickViewModel.Factory factory = new TrickViewModel.Factory(config.adapterConfig);
        ViewModelStore store = owner.getViewModelStore();
        String canonicalName = TrickViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no store key can be built for
        // them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // reuse the model kept in the store or create a new one with the factory
        String key = StringFormat.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = store.get(key);
        if (TrickViewModel.class.isInstance(model)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(model);
            }
        } else {
            model = factory.create(TrickViewModel.class);
            // Only reached when the stored entry is missing or is not a TrickViewModel.
            // ViewModelStore.put clears the model it replaces.
            store.put(key, model);
        }
        // Both branches leave a TrickViewModel in model.
        viewModel = (TrickViewModel) model;

        //listen when the list is loaded and update the adapter
        viewModel.syleVan.observe(getViewLifecycleOwner(), new TrickFragmentObserver(this, 0));

        //listen to the load status of the list
        viewModel.loadStatus.observe(getViewLifecycleOwner(), new TrickFragmentObserver(this, 1));

        //setup the search input
        SearchInputHelper.setupSearch(getActivity(), binding.searchField,
                viewModel.stateHolder, config.title, false,
                new TrickFragmentObserver(this, 2));
        //listen for changes that might update the current trick being loaded
        viewModel.selectedTrick.observe(getViewLifecycleOwner(), new TrickFragmentObserver(this, 3));
        // bind the search state
        binding.setItems(viewModel.stateHolder);
        // update the observablevalues
        binding.executePendingBindings();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // No analytics topic is reported when emptyMessage is null.
        String message = config.emptyMessage;
        if (message != null)
            return new AnalyticsEvent(message, "Tricks");
        return null;
    }

    /**
     * Prepare the parameters to be used for this fragment instance
     */
    public abstract SyleVanParams createConfig(Context context, Bundle bundle);
}
