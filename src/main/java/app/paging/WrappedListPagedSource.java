/*
 * Data source whose items are AdEntry wrappers. toItems casts each page to ExtendedPagedResponse
 * and builds the entries with AdEntry.buildEntries.
 */
package app.paging;

import app.ads.AdEntry;
import app.billing.model.ExtendedPagedResponse;
import app.billing.model.PagedResponse;
import app.model3.Identifiable;
import app.state.UserRequirement;

import java.util.List;

public class WrappedListPagedSource<T extends Identifiable, W> extends PagedListSource {
    public WrappedListPagedSource(UserRequirement requestType, Integer initialKey, RetryCheck retryCheck, RequestFactory requestFactory, LoadStateProvider loadStateProvider, ListCallback listCallback) {
        super(requestType, initialKey, retryCheck, requestFactory, loadStateProvider, listCallback);
    }

    @Override // app.paging.PagedListSource
    public List toItems(PagedResponse response) {
        // The cast requires every response from the request factory to be an
        // ExtendedPagedResponse.
        return AdEntry.buildEntries((ExtendedPagedResponse) response);
    }
}
