/*
 * Source factory for lists of AdEntry wrappers. It keeps the request factory typed for
 * ExtendedPagedResponse and creates a WrappedListPagedSource for each new data source.
 */
package app.paging;

import app.ads.AdEntry;
import app.billing.model.ExtendedPagedResponse;
import app.model3.Identifiable;
import app.state.UserRequirement;

public class WrappedSourceFactory<T extends Identifiable, W> extends SourceFactory<T, AdEntry<T>, W, ExtendedPagedResponse<T, W>> {
    /**
     * Holds the same reference that is passed to the superclass, kept with its concrete
     * ExtendedPagedResponse type.
     */
    public final PagedListSource.RequestFactory<ExtendedPagedResponse<T, W>> pagedRequestFactory;

    public WrappedSourceFactory(UserRequirement requestType, Integer initialKey, PagedListSource.RetryCheck retryCheck, PagedListSource.RequestFactory<ExtendedPagedResponse<T, W>> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback) {
        super(requestType, initialKey, retryCheck, requestFactory, loadStateProvider, listCallback);
        this.pagedRequestFactory = requestFactory;
    }

    @Override // app.paging.SourceFactory
    public PagedListSource<T, AdEntry<T>, W, ExtendedPagedResponse<T, W>> createPagedListSource() {
        // A new wrapped source is built on each create call, with the factory's current settings.
        return new WrappedListPagedSource(this.requestType, this.initialKey, this.retryCheck, this.pagedRequestFactory, this.loadStateProvider, this.listCallback);
    }
}
