/*
 * Serves CommentListFragment twice: as an Observer of the paged list it hands each non-null list
 * to the adapter and ends the refresh animation, and as a refresh listener it restarts paging of
 * the current loader. Both read fragment fields, so they need onCreateView done and, for refresh,
 * viewModel set.
 */
package comments;

import androidx.lifecycle.Observer;

import refresh.PagerCallbacks;
import androidx.paging.PagedList;
import gamelist.adapter.LayoutAnimationHelper;

public final class CommentObserver implements Observer, PagerCallbacks.PagerListener {
    public final CommentListFragment fragment;

    @Override
    public void onChanged(Object o) {
        CommentListFragment fr = fragment;
        PagedList state = (PagedList) o;
        // A null list is ignored, leaving the spinner running.
        if (state != null) {
            LayoutAnimationHelper.refreshLayoutAnimation(fr.binding.recyclerView);
            fr.adapterHolder.submitList(state);
            PagerCallbacks.stopRefreshing(fr.binding.refreshLayout);
        }
    }

    @Override
    public void onRefresh() {
        CommentLoader loader = (CommentLoader) fragment.viewModel.source.getValue();
        // No loader in source means the swipe does nothing.
        if(loader != null)
            loader.pager.refresh();
    }

    public CommentObserver(CommentListFragment fragment, int i) {
        this.fragment = fragment;
    }
}
