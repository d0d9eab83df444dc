/*
 * Shows ranking categories in a list prepared for ads, with tap handling and pull-to-refresh. The
 * view model comes from the standard ViewModelProvider, and its category stream feeds the adapter.
 * TopGamesCatListener instances handle taps, refreshes and list updates.
 */
package app.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.RankingAdapter;
import analytics.AnalyticsEvent;
import app.binding.RefreshListBinding3;
import app.ads.AdHelper;
import refresh.PagerCallbacks;
import app.touch.GridTouchHelper;

import fragments.BaseFragment;

public class TopGamesFragment extends BaseFragment {
    public static final int ARG_NONE = 0;

    public RefreshListBinding3 binding;
    public RankingAdapter adapter;
    public TopGamesViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int bindingId = RefreshListBinding3.BINDING_ID;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The binding is kept so listeners can reach listView and refreshLayout later.
        this.binding = (RefreshListBinding3) DataBindingUtil.inflate(inflater, 2131558662, container, false);
        showMessage(2131821062, true, null);
        // Ad setup is applied to the list before the adapter is attached.
        AdHelper.setup(getContext(), this.binding.listView, AdHelper.DEFAULT_CONFIG, 1, false);
        this.adapter = new RankingAdapter();
        this.binding.listView.setAdapter(this.adapter);
        // Taps resolve the index against the adapter's current list and open the category screen.
        GridTouchHelper touchHelper = new GridTouchHelper(getContext(), this.binding.listView, new TopGamesCatListener(this,  0));
        this.binding.listView.addOnItemTouchListener(touchHelper);
        // Pulling to refresh hands the view model's category state to a task router.
        PagerCallbacks.attach(this.binding.refreshLayout, this.appContext, new TopGamesCatListener(this, 1));
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewModelProvider provider = new ViewModelProvider(this);
        // Returns the same instance across configuration changes, so the category state survives a
        // recreated view.
        this.viewModel = provider.get(TopGamesViewModel.class);
        // Each update refreshes the layout animation, submits the list and stops refreshing.
        this.viewModel.cats.observe(getViewLifecycleOwner(), new TopGamesCatListener(this, 2));
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("TopGamesCat", "TopGamesCat");
    }
}
