/*
 * Supplies the comment pager of a CommentViewModel with three hooks: the load state to show,
 * whether more loading is allowed, and the network call for a page. Each hook reads the view
 * model's fields when it is called, not when it is constructed.
 */
package app.comment;

import api.MainApi;

import retrofit2.Call;

import app.paging.PagedListSource;

import session.StateStore;

import app.state.MenuItemSpec;

public final class CommentPageCallbacks implements PagedListSource.RetryCheck, PagedListSource.RequestFactory, PagedListSource.LoadStateProvider {
    public final CommentViewModel viewModel;

    public CommentPageCallbacks(CommentViewModel viewModel, int type) {
        this.viewModel = viewModel;
    }

    @Override
    public MenuItemSpec getLoadState() {
        CommentViewModel target = this.viewModel;
        // Equal counts give an empty state and any difference gives a fixed non-empty state; for
        // example, totalCount 40 and pageCount 40 show nothing.
        return target.totalCount == target.pageCount ? MenuItemSpec.empty() : new MenuItemSpec(5, 2131820789, 2131231126);
    }

    @Override
    public boolean isEnabled() {
        // Paging continues only while hasMore is true, which loadComments sets from its argument.
        return this.viewModel.hasMore;
    }

    @Override
    public Call createCall(MainApi api, Integer from, Integer count) {
        CommentViewModel target = this.viewModel;
        // The trailing 100 matches the page size that loadComments passes to load.
        return api.listTrickReplies(StateStore.getUserToken(), "com", target.pageIndex, from, count, 100);
    }

}
