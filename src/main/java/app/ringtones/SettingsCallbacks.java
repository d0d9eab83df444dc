/*
 * One object serves the fragment for four unrelated callbacks: scrolling the list to a selected
 * item, pull-to-refresh, confirming the write-settings dialog, and receiving each newly loaded
 * page list. All of them read state through the fragment's public fields (binding, viewModel,
 * adapter, appContext), so those must be set before any callback fires.
 */
package app.ringtones;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.zenlavio.console.customView.RtlGridLayout;
import com.zenlavio.console.object.Ringtone;

import app.dialog.GrayIconAlertDialog;

import app.dispatch2.ActionDispatcher;

import androidx.paging.PagedList;

import gamelist.adapter.LayoutAnimationHelper;
import gamelist.adapter.SelectionState;

import refresh.PagerCallbacks;

/**
 * Callbacks of {@link RingtoneListFragment} for the write settings dialog, the list selection,
 * the pull to refresh and the loaded ringtones.
 */
public final class SettingsCallbacks implements SelectionState.SelectionListener, GrayIconAlertDialog.ConfirmListener, Observer<PagedList<Ringtone>>, PagerCallbacks.PagerListener {

  public final RingtoneListFragment fragment;


  public SettingsCallbacks(RingtoneListFragment ringtoneListFragment, int i) {
    fragment = ringtoneListFragment;
  }

  @Override
  public void onSelected(int position) {
    // Assumes the recycler view's layout manager is an RtlGridLayout. The zero offset puts the
    // item at the top edge.
    RtlGridLayout layoutManager = (RtlGridLayout) fragment.binding.recyclerView.getLayoutManager();
    layoutManager.scrollToPositionWithOffset(position, 0);
  }

  @Override
  public void onRefresh() {
    RingtoneLoader loader = fragment.viewModel.loaderLiveData.getValue();
    ActionDispatcher dispatcher = ActionDispatcher.CLEAR_RINGTONE_CACHE;
    // With no loader nothing is cleared. The refresh indicator is only stopped when a new list
    // arrives in onChanged.
    if( loader != null )
      dispatcher.accept(loader);
  }

  @Override
  public void onConfirm() {
    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
    // The package URI opens the write-settings screen for this app rather than the general list.
    intent.setData(Uri.parse("package:" + fragment.appContext.getPackageName()));
    fragment.startActivity(intent);
  }

  @Override
  public void onChanged(PagedList<Ringtone> ringtones) {
    if(ringtones != null ) {
      LayoutAnimationHelper.refreshLayoutAnimation(fragment.binding.recyclerView);
      // Hands the paged list to the adapter, which diffs it against the current one. Stopping the
      // refresh spinner afterwards ties its end to the data arriving.
      fragment.adapter.submitList(ringtones);
      PagerCallbacks.stopRefreshing(fragment.binding.refreshLayout);
    }
  }
}
