/*
 * Support screen: onCreateView inflates a data-bound search layout, binds the request state and
 * progress flag to it, sets up ads on the result list and attaches a choice adapter whose taps go
 * to SupportActionListener and a watcher that tracks the search text. onViewCreated then observes
 * two streams through SupportObserver: stored support messages from the database, whose LiveData
 * is created once per ProductListViewModel, and the request status from SupportViewModel. Both are
 * observed with the view lifecycle owner, so delivery stops when the view is destroyed.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.db.AppDB;

import analytics.AnalyticsEvent;

import app.binding.BaseSearchBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

import app.adapters.ChoiceListAdapter;

import app.state2.ProductListViewModel;

import fragments.BaseFragment;

import app.ads.AdHelper;

import java.util.ArrayList;

public class SupportFragment extends BaseFragment
{
	public static final int DEFAULT_INDEX = 0;

	public ChoiceListAdapter adapter;
	public BaseSearchBinding binding;
	public SupportViewModel viewModel;
	public Integer referenceId;
	/**
	 * Bound as the layout's data holder; SupportTextWatcher enables it only while the search field
	 * has text.
	 */
	public final ObservableValue<AnimationSet> requestState = new ObservableValue<AnimationSet>(AnimationSet.createDefault(), false);
	/**
	 * Starts true; SupportObserver sets it false once a request starts and true on any other
	 * status.
	 */
	public final ObservableBoolean progressVisible = new ObservableBoolean(true);

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.showMessage(R.string.message_support, true, null);
		binding = (BaseSearchBinding) DataBindingUtil.inflate(layoutinflater, 2131558635, container, false);
		binding.setDataHolder(this.requestState);
		binding.setLoading(this.progressVisible);
		binding.setViewModel(this);
		AdHelper.setup(this.getContext(), binding.resultList, AdHelper.DEFAULT_CONFIG, 1, true);
		this.adapter = new ChoiceListAdapter(new ArrayList<>(), new SupportActionListener(this));
		binding.resultList.setAdapter(this.adapter);
		binding.searchField.addTextChangedListener(new SupportTextWatcher(this));
		if (this.getContext() != null)
		{
			Context context = this.getContext();
			// Opening the screen cancels any notification shown with id 1001.
			androidx.core.app.NotificationManagerCompat.from(context).cancel(1001);
		}
		Bundle arguments = this.getArguments();
		if (arguments != null)
		{
			int ref = arguments.getInt("ref", 0);
			// A ref of 0, also the default for a missing key, leaves referenceId null.
			if (ref != 0)
			{
				this.referenceId = ref;
			}
		}

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		ProductListViewModel productViewModel = new ViewModelProvider(this).get(ProductListViewModel.class);
		if (productViewModel.products == null)
		{
			productViewModel.products = MainApplication.getAppContext() == null ? null : AppDB.getInstance(MainApplication.getAppContext()).getSupportMessageDao().getAllLiveData();
		}
		productViewModel.products.observe(getViewLifecycleOwner(), new SupportObserver(this, 0));
		viewModel = new ViewModelProvider(this).get(SupportViewModel.class);
		viewModel.statusLiveData.observe(getViewLifecycleOwner(), new SupportObserver(this, 1));
	}

	@Override
	public AnalyticsEvent getTopicInfo()
	{
		return new AnalyticsEvent("Support", "Support");
	}

}
