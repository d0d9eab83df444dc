/*
 * Pager whose list items are AdEntry wrappers built from Identifiable items. It uses
 * WrappedSourceFactory, whose sources turn each extended response into entries with
 * AdEntry.buildEntries. The list callback still receives the raw T items.
 */
package app.paging;

import app.ads.AdEntry;
import app.billing.model.ExtendedPagedResponse;
import app.model3.Identifiable;
import app.state.UserRequirement;

public class ListItemPager<T extends Identifiable, W> extends PagerBase<T, AdEntry<T>, W, ExtendedPagedResponse<T, W>> {
    /**
     * Called by PagerBase only when the paged list is built for the first time.
     */
    @Override // app.paging.PagerBase
    public SourceFactory<T, AdEntry<T>, W, ExtendedPagedResponse<T, W>> createSource(UserRequirement requestType, Integer initialKey, PagedListSource.RetryCheck retryCheck, PagedListSource.RequestFactory<ExtendedPagedResponse<T, W>> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback) {
        return new WrappedSourceFactory(requestType, initialKey, retryCheck, requestFactory, loadStateProvider, listCallback);
    }
}
