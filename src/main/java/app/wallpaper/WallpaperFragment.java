/*
 * Shows a refreshable grid of wallpapers for one category, read from the fragment arguments, and
 * opens a detail screen when one is picked. onCreateView builds the binding, adapter and
 * pull-to-refresh wiring, and onViewCreated then fetches the WallpaperViewModel and observes its
 * paged list and load results, so it relies on the adapter and category already being set.
 * WallpaperFragmentCallbacks and WallpaperPickerCallbacks keep a reference to this fragment and
 * read its public fields directly.
 */
package app.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.helper.LiveDialogHolder;

import app.adapters.WallpaperAdapter;

import analytics.AnalyticsEvent;

import app.binding.MainLayoutBinding;

import text.StringFormat;

import app.gameinfo.SettingsCallback;

import app.ads.AdHelper;

import app.media.LegacyMediaMigrator;

import refresh.PagerCallbacks;

import fragments.BaseFragment;

import gamelist.adapter.HeadInsertObserver;

public class WallpaperFragment extends BaseFragment {

    public int categoryId;
    public WallpaperViewModel viewModel;
    public MainLayoutBinding binding;
    public WallpaperAdapter adapter;

    public final LiveDialogHolder<Void> pendingActions = new LiveDialogHolder<>();

    @Override
    public AnalyticsEvent getTopicInfo() {
        // Category 0 gives the suffix "all" and any other id n gives "pga_n", e.g. 7 gives
        // "pga_7", combined with the "wp_" prefix.
        String topicId = StringFormat.concat("wp_", categoryId == 0 ? "all" : "pga_" + categoryId);
        return new AnalyticsEvent(topicId, "Wallpapers");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is the one WallpaperFragmentCallbacks.onResult uses to launch
        // WallpaperPage; only result code 1 shows the toast.
        if (requestCode == 200 && resultCode == 1) {
            showToast("wallpaper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainLayoutBinding.inflate(inflater, container, false);
        showMessage(R.string.placeholder_no_wallpapers, true, null);
        binding.setViewModel(this);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the field keeps its value, 0 by default, which getTopicInfo
            // reports as all wallpapers.
            categoryId = args.getInt("arg_key", 0);
        }

        // Runs only on first creation, not when recreated from saved state, so the toast and
        // rating time are not repeated.
        if (savedInstanceState == null)   {
            showToast("Wallpapers");
            MarketRatingHelper.addRatingTime(1);
        }

        AdHelper.setup(getContext(), binding.recyclerView,
                AdHelper.GRID_COLUMNS, 1, false);

        adapter = new WallpaperAdapter(
                this,
                new WallpaperFragmentCallbacks(this, 2));
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);

        PagerCallbacks.attach(
                binding.refreshLayout, appContext,
                new WallpaperFragmentCallbacks(this, 3));

        LegacyMediaMigrator.migrateLegacyMedia(getActivity(), getContext());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same ViewModel and its state survive view recreation.
        WallpaperViewModel model = viewModel = new ViewModelProvider(this)
                .get(WallpaperViewModel.class);
        int category = categoryId;
        WallpaperViewState state = model.viewState.getValue();
        SettingsCallback callback = new SettingsCallback(null, category);
        if (state != null) {
            callback.apply(state);
        }

        // Id handed on to the dialog callbacks
        int dialogId = androidx.lifecycle.e_2.randomValue;
        // Bound to the view lifecycle owner so these observers stop when the view is destroyed and
        // are not doubled when it is rebuilt.
        viewModel.pagedWallpapers.observe(getViewLifecycleOwner(),
                new WallpaperFragmentCallbacks(this, 0));
        WallpaperViewModel current = viewModel;
        (current.viewState.getValue() != null ? current.loadResults : null)
                .observe(getViewLifecycleOwner(), new WallpaperPickerCallbacks(this, dialogId, 0));

        HeadInsertObserver adapterObserver =
                new HeadInsertObserver(
                        new WallpaperFragmentCallbacks(this, 1));
        adapter.registerAdapterDataObserver(adapterObserver);
    }
}
