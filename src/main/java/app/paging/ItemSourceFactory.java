/*
 * Data source factory for plain item lists. It passes all loading settings to SourceFactory and
 * creates a ListPagedListSource each time the paging library asks for a new data source.
 */
package app.paging;

import app.billing.model.PagedResponse;
import app.state.UserRequirement;

public class ItemSourceFactory<T, W> extends SourceFactory<T, T, W, PagedResponse<T, W>> {
    public ItemSourceFactory(UserRequirement requestType, Integer initialKey, PagedListSource.RetryCheck retryCheck, PagedListSource.RequestFactory<PagedResponse<T, W>> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback) {
        super(requestType, initialKey, retryCheck, requestFactory, loadStateProvider, listCallback);
    }

    /**
     * Builds a new source on each call. SourceFactory.create then attaches the current change and
     * status listeners to it.
     */
    @Override // app.paging.SourceFactory
    public PagedListSource<T, T, W, PagedResponse<T, W>> createPagedListSource() {
        return new ListPagedListSource(this.requestType, this.initialKey, this.retryCheck, this.requestFactory, this.loadStateProvider, this.listCallback);
    }
}
