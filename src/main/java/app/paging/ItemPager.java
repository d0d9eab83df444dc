/*
 * Pager for responses whose items are shown unchanged, since the list item type equals the
 * response item type T. It builds an ItemSourceFactory, which in turn creates ListPagedListSource
 * instances.
 */
package app.paging;

import app.billing.model.PagedResponse;
import app.state.UserRequirement;

public class ItemPager<T, W> extends PagerBase<T, T, W, PagedResponse<T, W>> {
    /**
     * Called by PagerBase only when the paged list is built for the first time.
     */
    @Override // app.paging.PagerBase
    public SourceFactory<T, T, W, PagedResponse<T, W>> createSource(UserRequirement requestType, Integer initialKey, PagedListSource.RetryCheck retryCheck, PagedListSource.RequestFactory<PagedResponse<T, W>> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback) {
        return new ItemSourceFactory(requestType, initialKey, retryCheck, requestFactory, loadStateProvider, listCallback);
    }
}
