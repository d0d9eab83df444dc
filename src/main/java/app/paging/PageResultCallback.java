/*
 * Handles the result of one loadAfter or loadBefore request of a PagedListSource. The mode value
 * selects the direction: 0 comes from loadAfter and any other value from loadBefore. On success it
 * notifies the source's change listener and list callback, then hands the mapped items and the
 * adjacent page key to the paging callback. A result that is not a success returns without calling
 * the paging callback.
 */
package app.paging;

import app.billing.model.PagedResponse;

import net.ellazo.ApiResource;
import net.ellazo.RetryingRequest;

import androidx.paging.PageKeyedDataSource;

public final class PageResultCallback implements RetryingRequest.ResultCallback {
    public final PageKeyedDataSource.LoadCallback callback;
    /**
     * The value 0 computes the next key; any other value computes the previous key.
     */
    public final int mode;
    public final PageKeyedDataSource.LoadParams params;
    public final PagedListSource source;

    @Override
    public final void onResult(ApiResource apiResource) {
        Integer num = null;
        switch (this.mode) {
            case 0:
                if (apiResource.isSuccess()) {
                    // The change listener is always told false for isApiForce from here.
                    this.source.dispatchChange(apiResource, false);
                    // The next key advances by one request size only when the page is full. For
                    // example, key 40 with requestedLoadSize 20 gives next key 60. If
                    // hasAtLeast(20) fails, the key stays null and loading forward stops.
                    if (((PagedResponse) apiResource.data).hasAtLeast(this.params.requestedLoadSize)) {
                        num = Integer.valueOf(((Integer) this.params.key).intValue() + this.params.requestedLoadSize);
                    }
                    PagedListSource pagedListSource = this.source;
                    pagedListSource.dispatchItems((PagedResponse) apiResource.data);
                    // The list callback sees the raw response items, while the paging callback
                    // gets the items mapped by toItems.
                    this.callback.onResult(this.source.toItems((PagedResponse) apiResource.data), num);
                    return;
                }
                return;
            default:
                if (apiResource.isSuccess()) {
                    this.source.dispatchChange(apiResource, false);
                    // The previous key steps back one request size only when the page is full and
                    // the current key is above 0. For example, key 40 with size 20 gives 20, and
                    // key 0 gives null, which stops loading backward.
                    if (((PagedResponse) apiResource.data).hasAtLeast(this.params.requestedLoadSize) && ((Integer) this.params.key).intValue() > 0) {
                        num = Integer.valueOf(((Integer) this.params.key).intValue() - this.params.requestedLoadSize);
                    }
                    PagedListSource pagedListSource2 = this.source;
                    pagedListSource2.dispatchItems((PagedResponse) apiResource.data);
                    this.callback.onResult(this.source.toItems((PagedResponse) apiResource.data), num);
                    return;
                }
                return;
        }
    }

    public PageResultCallback(PagedListSource pagedListSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback, int i) {
        this.mode = i;
        this.source = pagedListSource;
        this.params = params;
        this.callback = callback;
    }
}
