/*
 * Shows a paged, searchable, swipe-to-refresh list of top users, backed by a TopUsersViewModel
 * from the fragment's view-model store. onCreateView inflates the binding, reads the optional
 * argument and any saved bundle, and wires the adapter and refresh callbacks. onViewCreated then
 * gets the model, reapplies a saved cursor and starts observing the list. The cursor survives view
 * destruction in savedState, and process death inside the instance-state bundle. Every callback is
 * a TopUsersListener whose mode picks the behavior.
 */
package app.users;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.zenlavio.console.helper.SearchInputHelper;

import analytics.AnalyticsEvent;

import app.binding.SwipeListBinding2;

import text.StringFormat;

import app.userlist.UserPagingAdapter;

import fragments.BaseFragment;

import app.ads.AdHelper;

import refresh.PagerCallbacks;

import app.deeplink.DeepLinkTask;

public class TopUsersFragment extends BaseFragment {

	public static final int NO_FLAGS = 0;
	public Integer argValue;
	public SwipeListBinding2 binding;
	public UserPagingAdapter adapter;
	public TopUsersViewModel viewModel;
	public Bundle savedState;

	/**
	 * The bundle holds the cursor under "state_save_strung" only when a model and a cursor exist;
	 * otherwise it is empty.
	 */
	public final Bundle saveState() {
		Bundle bundle = new Bundle();
		if (this.viewModel != null && this.viewModel.getCursor() != null)
			bundle.putString("state_save_strung", viewModel.getCursor());
		return bundle;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		showMessage(2131821063, true, null);
		int bindingConstant = SwipeListBinding2.E;
		androidx.databinding.DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		binding = (SwipeListBinding2) DataBindingUtil.inflate(inflater, 2131558666, container, false);
		Bundle bundle = this.getArguments();
		// A stored 0 counts as absent, so argValue stays null and the list starts in the
		// refreshing state.
		if (bundle != null && bundle.getInt("arg_key", NO_FLAGS) != NO_FLAGS) {
			argValue = this.getArguments().getInt("arg_key");
		}
		if (savedInstanceState != null && savedState == null)
			savedState = savedInstanceState.getBundle("saved_stated_all");
		AdHelper.setup(getContext(), binding.list, AdHelper.GRID_COLUMNS, 1, false);
		adapter = new UserPagingAdapter(this, new TopUsersListener(this, 0),
				new TopUsersListener(this, 1));
		adapter.setHasStableIds(true);
		binding.list.setAdapter(adapter);
		binding.setViewModel(this);
		binding.setRefreshing(argValue == null);
		binding.executePendingBindings();
		PagerCallbacks.attach(binding.swipeRefresh, appContext, new TopUsersListener(this, 2));
		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		String cursor = null;
		if (savedState != null) {
			cursor = savedState.getString("state_save_strung");
			// Cleared once read, so onSaveInstanceState then snapshots the live model instead of
			// this older bundle.
			savedState = null;
		}
		TopUsersViewModel.TopUsersViewModelFactory viewModelFactory = new TopUsersViewModel.TopUsersViewModelFactory(
				argValue);
		// Reuse the model kept in the store under the default key, or create and store a new one.
		ViewModelStore store = getViewModelStore();
		String canonicalName = TopUsersViewModel.class.getCanonicalName();
		if (canonicalName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		Class<TopUsersViewModel> modelClass = TopUsersViewModel.class;
		String key = StringFormat.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
		// The key equals the provider's default key, so an existing model is reused. The factory,
		// and with it argValue, is used only on first creation.
		ViewModel model = new ViewModelProvider(store, viewModelFactory).get(key, TopUsersViewModel.class);
		viewModel = (TopUsersViewModel) model;
		final TopUsersState state = viewModel.state.getValue();
		DeepLinkTask task = new DeepLinkTask(cursor, 27);
		// The restored cursor goes through the same DeepLinkTask call that TopUsersListener.search
		// uses for typed text.
		if (state != null) task.accept(state);
		viewModel.userList.observe(getViewLifecycleOwner(), new TopUsersListener(this, 3));
		SearchInputHelper.setupSearch(getActivity(), binding.searchInput, viewModel.options,
				"Users", true, new TopUsersListener(this, 4));
		binding.setResource(viewModel.options);
		binding.executePendingBindings();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewModel.options.setEnabled(false);
		savedState = saveState();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Bundle bundle = savedState;
		// Without a view, savedState already holds the snapshot or the restored bundle. Before
		// onViewCreated has run the model is null, and saveState would return an empty bundle.
		if (bundle == null) bundle = saveState();
		outState.putBundle("saved_stated_all", bundle);
	}

	@Override
	public AnalyticsEvent getTopicInfo() {
		return new AnalyticsEvent("TopUsers", "TopUsers");
	}
}
