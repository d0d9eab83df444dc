/*
 * Data source that hands a page's items to the paging library unchanged, by returning the
 * response's item list from toItems.
 */
package app.paging;

import app.billing.model.PagedResponse;
import app.state.UserRequirement;

import java.util.List;

public class ListPagedListSource<T, W> extends PagedListSource<T, T, W, PagedResponse<T, W>> {
    public ListPagedListSource(UserRequirement requestType, Integer initialKey, RetryCheck retryCheck, RequestFactory<PagedResponse<T, W>> requestFactory, LoadStateProvider loadStateProvider, ListCallback<T> listCallback) {
        super(requestType, initialKey, retryCheck, requestFactory, loadStateProvider, listCallback);
    }

    /**
     * PageResultCallback calls this for each successful page to get the list handed to the paging
     * callback.
     */
    @Override // app.paging.PagedListSource
    public List<T> toItems(PagedResponse<T, W> response) {
        return (List<T>) response.getItems();
    }
}
