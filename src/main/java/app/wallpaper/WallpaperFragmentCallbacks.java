/*
 * Forwards fragment events into WallpaperFragment's state: a picked wallpaper opens WallpaperPage,
 * a pull-to-refresh reloads the pager in the current view state, each new paged list goes to the
 * adapter, and refresh() rebuilds the grid's span lookup from the current list. Every method
 * reaches the fragment's binding, adapter or viewModel through the stored fragment, so they assume
 * its view has been created.
 */
package app.wallpaper;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.RtlGridLayout;
import com.zenlavio.console.object.Wallpaper;
import com.zenlavio.console.page.wallpaper.WallpaperPage;

import app.ads.AdEntry;

import callback.Callback;

import gamelist.adapter.LayoutAnimationHelper;
import gamelist.adapter.Refreshable;

import helper.AdSpanLookup;

import androidx.paging.PagedList;

import refresh.PagerCallbacks;

/**
 * Host-facing callbacks for WallpaperFragment.
 */
public final class WallpaperFragmentCallbacks implements Observer<Object>, Refreshable, Callback, PagerCallbacks.PagerListener {

    public final WallpaperFragment fragment;

    public WallpaperFragmentCallbacks(WallpaperFragment fragment, int variant) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object what) {
        WallpaperFragment frag = fragment;
        Wallpaper w = (Wallpaper) what;
        FragmentActivity activity = frag.getActivity();
        Context context = frag.getContext();
        // A detached fragment has no activity, in which case the click is ignored.
        if (activity != null) {
            Intent i = new Intent(context, WallpaperPage.class);
            i.putExtra("arg_key", w);
            // Request code 200 routes the result back to WallpaperFragment.onActivityResult.
            activity.startActivityForResult(i, 200);
            activity.overridePendingTransition(R.anim.zoom_back_in, 0);
        }
    }

    @Override
    public void onRefresh() {
        WallpaperViewState s = fragment.viewModel.viewState.getValue();
        // With no current state there is no pager to refresh, so the request does nothing.
        if (s != null) {
            s.wallpapers.refresh();
        }
    }

    @Override
    public void onChanged(Object value) {
        WallpaperFragment frag = fragment;
        PagedList<AdEntry<Wallpaper>> state = (PagedList<AdEntry<Wallpaper>>) value;
        // A null list is skipped, leaving the refresh indicator running.
        if (state != null) {
            LayoutAnimationHelper.refreshLayoutAnimation(frag.binding.recyclerView);
            frag.adapter.submitList(state);
            PagerCallbacks.stopRefreshing(frag.binding.refreshLayout);
        }
    }

    @Override
    public void refresh() {
        WallpaperFragment frag = fragment;
        PagedList<AdEntry<Wallpaper>> fragFs = frag.viewModel.pagedWallpapers.getValue();
        ((RtlGridLayout) frag.binding.recyclerView.getLayoutManager())
                .setSpanSizeLookup(new AdSpanLookup(fragFs));
    }
}
