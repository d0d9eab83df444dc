/*
 * Implements every callback the top-users fragment registers, reading the fragment's model and
 * views when it is called. Only onResult looks at mode: 0 opens the user's detail screen, and any
 * other value shows a one-item list dialog. Search text and refresh requests go to the current
 * TopUsersState. Each non-null page from the observed list is submitted to the adapter.
 */
package app.users;

import callback.Callback;

import androidx.lifecycle.Observer;

import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.helper.SearchInputHelper;
import com.zenlavio.console.object.User;

import app.billing.model.RandomTitleItem;

import gamelist.adapter.ActionDispatcher;
import gamelist.adapter.LayoutAnimationHelper;

import app.dialog.ListDialog;

import refresh.PagerCallbacks;

import androidx.paging.PagedList;

import app.userdetail.UserDetailFragment;

import app.deeplink.DeepLinkTask;

import liveevent.EventBus;

public final class TopUsersListener implements Callback, PagerCallbacks.PagerListener,
        Observer,
        SearchInputHelper.SearchListener {

    public final int mode;
    public final TopUsersFragment fragment;

    public TopUsersListener(TopUsersFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void search(String s) {
        TopUsersViewModel vm = fragment.viewModel;
        TopUsersState state = vm.state.getValue();
        DeepLinkTask task = new DeepLinkTask(s, 27);
        // A null state drops the search; onRefresh likewise dispatches nothing in that case.
        if (state != null) task.accept(state);
    }

    @Override
    public void onRefresh() {
        TopUsersViewModel vm = fragment.viewModel;
        TopUsersState state = vm.state.getValue();
        if (state != null)
            ActionDispatcher.syncComments.dispatch(state);
    }

    @Override
    public void onResult(Object item) {
        switch (this.mode) {
            case 0: {
                TopUsersFragment owner = fragment;
                User user = (User) item;
                int flags = TopUsersFragment.NO_FLAGS;
                EventBus.openFragment(false, true, true, UserDetailFragment.newInstance(user.getUserId()));
                return;
            }
            default: {
                TopUsersFragment owner = fragment;
                User user = (User) item;
                int flags = TopUsersFragment.NO_FLAGS;
                RandomTitleItem randomItem = RandomTitleItem.createRandom(owner.getContext());
                RandomTitleItem[] items = {randomItem};
                // The dialog's one entry is a newly created random title item; picking it hands
                // that item, the user and the fragment to DispatchCallback.
                ListDialog<RandomTitleItem> dialog = new ListDialog<>(
                        owner.getContext(),
                        items,
                        10, false, new DispatchCallback(owner, randomItem, user));
                dialog.show();
                return;
            }
        }
    }

    @Override
    public void onChanged(Object postList) {
        TopUsersFragment owner = fragment;
        PagedList page = (PagedList) postList;
        int flags = TopUsersFragment.NO_FLAGS;
        // A null page changes nothing, so the refresh spinner keeps running until a real page
        // arrives; the layout animation is reset before the new list is submitted.
        if (page != null) {
            LayoutAnimationHelper.refreshLayoutAnimation(owner.binding.list);
            owner.adapter.submitList(page);
            PagerCallbacks.stopRefreshing(owner.binding.swipeRefresh);
        }
    }
}
