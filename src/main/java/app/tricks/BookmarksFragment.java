/*
 * Sets up the bookmarks screen: it inflates a recycler layout through data binding, then connects
 * the ViewModel's paged tricks and load-state LiveData to a grid adapter and a state view.
 * TrickObserver instances, told apart by index, play three roles: list sink, state sink and item
 * click callback.
 */
package app.tricks;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.helper.StateViewUpdater;

import app.ads.AdHelper;

import analytics.AnalyticsEvent;

import app.adapter.GridTrickAdapter;
import app.binding.RecyclerAdBinding;
import app.binding.TitleIconBinding;

import fragments.BaseFragment;

public class BookmarksFragment
        extends BaseFragment {

    public static final int defaultMode = 0x0;

    public StateViewUpdater layoutHelper;

    public GridTrickAdapter bookmarkAdapter;

    public RecyclerAdBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessage(2131820643, true, null);

        // Passing false leaves attaching to the fragment, which adds the returned root itself.
        binding = (RecyclerAdBinding) DataBindingUtil.inflate(inflater, 2131558629, container, false, null);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it and the TrickSource it builds survive
        // configuration changes.
        BookmarksViewModel model = new ViewModelProvider(this).get(BookmarksViewModel.class);

        // LiveData only delivers to observers whose lifecycle is started, which happens after this
        // method returns, so bookmarkAdapter and layoutHelper, assigned below, exist before
        // TrickObserver uses them.
        model.tricksData.observe(getViewLifecycleOwner(), new TrickObserver(this, 0));

        model.bookmarksData.observe(getViewLifecycleOwner(), new TrickObserver(this, 1));

        // The index 2 observer serves only as the adapter's callback; its onResult opens the
        // tapped trick.
        bookmarkAdapter = new GridTrickAdapter(this, false, new TrickObserver(this, 2));

        // setup the RecyclerView
        binding.recycler.setAdapter(bookmarkAdapter);

        AdHelper.setup(getContext(), binding.recycler, AdHelper.DEFAULT_CONFIG, 1, false);

        TitleIconBinding layout = binding.title;

        // State values from the index 1 observer are shown through the title binding's label and
        // icon.
        layoutHelper = new StateViewUpdater(getContext(), layout.label, layout.icon);
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("TrickBookmarks", "TrickBookmarks");
    }
}
