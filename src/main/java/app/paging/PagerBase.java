/*
 * Keeps one LiveData of paged lists, built lazily from a SourceFactory supplied by the subclass
 * through createSource. Every load and refresh variant that takes arguments ends in loadPagedList.
 * The first call builds the LiveData, and later calls with forceRefresh set dispatch the current
 * list to HomeActionDispatcher.loadOther. cancelPendingRequests reaches into the current data
 * source's pendingCalls to stop its network calls.
 */
package app.paging;

import androidx.lifecycle.LiveData;

import app.billing.model.PagedResponse;
import app.state.UserRequirement;

import gamelist.adapter.HomeActionDispatcher;

import java.util.Iterator;

import net.ellazo.RetryingRequest;

import androidx.paging.PagedList;
import androidx.paging.LivePagedListBuilder;

public abstract class PagerBase<T, U, Y, W extends PagedResponse<T, Y>> extends PagedListHolder<U> {
    /**
     * Copied into the source factory only when the list is first built. Setting it afterwards does
     * not reach the factory or its sources.
     */
    public PagedListSource.StatusListener statusListener;

    /**
     * Acts only when the current data source is a PagedListSource. Requests of earlier data
     * sources are not reached.
     */
    public void cancelPendingRequests() {
        LiveData<PagedList<U>> liveData = this.pagedList;
        if (liveData != null && liveData.getValue() != null && (this.pagedList.getValue().getDataSource() instanceof PagedListSource)) {
            for (Iterator iterator = ((PagedListSource) this.pagedList.getValue().getDataSource()).pendingCalls.iterator(); iterator.hasNext();) {
                RetryingRequest request = (RetryingRequest) iterator.next();
                if (request != null) {
                    retrofit2.Call call = request.call;
                    if (call != null) {
                        call.cancel();
                    }
                    // The retry count is raised to the maximum int value even when the request has
                    // no call yet.
                    request.retryCount = Integer.MAX_VALUE;
                }
            }
        }
    }

    /**
     * Passes no change listener.
     */
    public void load(boolean forceRefresh, int pageSize, UserRequirement userRequirement, Integer initialKey, PagedListSource.RetryCheck retryCheck, PagedListSource.RequestFactory<W> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback) {
        loadPagedList(forceRefresh, pageSize, userRequirement, initialKey, retryCheck, requestFactory, loadStateProvider, listCallback, null);
    }

    public void loadPagedList(boolean forceRefresh, int pageSize, UserRequirement userRequirement, Integer initialKey, PagedListSource.RetryCheck retryCheck, PagedListSource.RequestFactory<W> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback, PagedListSource.ChangeListener<Y> changeListener) {
        // Once the list is built, a call with forceRefresh false does nothing. Later calls never
        // rebuild the factory, so their request, listener and key arguments are ignored.
        if (this.pagedList == null || forceRefresh) {
            if (this.pagedList == null) {
                SourceFactory<T, U, Y, W> sourceFactory = createSource(userRequirement, initialKey, retryCheck, requestFactory, loadStateProvider, listCallback);
                if (changeListener != null) {
                    // A null change listener leaves the factory's existing listener in place.
                    sourceFactory.changeListener = changeListener;
                }
                sourceFactory.statusListener = this.statusListener;
                // Page sizes below 1 are rejected before any list is built.
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                // pageSize is at least 1 at this point, so prefetch equals pageSize. For example,
                // a pageSize of 20 gives an initial load hint of 20 with placeholders off.
                int prefetch = pageSize < 0 ? pageSize * 3 : pageSize;
                if (prefetch == 0) {
                    throw new IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in the PagedList, so either placeholders must be enabled, or prefetch distance must be > 0.");
                } else {
                    // The prefetch distance is one page and the maximum size is the largest int,
                    // so loaded pages are kept rather than dropped.
                    PagedList.Config config = new PagedList.Config.Builder().setPageSize(pageSize).setPrefetchDistance(pageSize).setEnablePlaceholders(false).setInitialLoadSizeHint(prefetch).setMaxSize(Integer.MAX_VALUE).build();
                    this.pagedList = new LivePagedListBuilder<>(sourceFactory, config).build();
                    return;
                }
            }
            // A forced call while the LiveData still has no value does nothing.
            PagedList<U> current = this.pagedList.getValue();
            if (current != null) {
                HomeActionDispatcher.loadOther.dispatch(current);
            }
        }
    }

    /**
     * Reloads the list from its first page: the current data source is invalidated, so the
     * LivePagedListBuilder makes a new one. Nothing happens before the first load.
     */
    public void refresh() {
        LiveData<PagedList<U>> liveData = this.pagedList;
        if (liveData != null && liveData.getValue() != null) {
            HomeActionDispatcher.loadOther.dispatch(liveData.getValue());
        }
    }

    /**
     * Same as refresh(): the list is loaded again from its first page.
     */
    public void load() {
        refresh();
    }

    /**
     * Passes a null RetryCheck, so loadInitial is never cut short by a disabled check.
     */
    public void refresh(boolean forceRefresh, int pageSize, UserRequirement userRequirement, Integer initialKey, PagedListSource.RequestFactory<W> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback) {
        refreshWithListener(forceRefresh, pageSize, userRequirement, initialKey, requestFactory, loadStateProvider, listCallback, null);
    }

    public void refreshWithListener(boolean forceRefresh, int pageSize, UserRequirement userRequirement, Integer initialKey, PagedListSource.RequestFactory<W> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback, PagedListSource.ChangeListener<Y> changeListener) {
        // Passes a null RetryCheck, so loadInitial is never cut short by a disabled check.
        loadPagedList(forceRefresh, pageSize, userRequirement, initialKey, null, requestFactory, loadStateProvider, listCallback, changeListener);
    }

    /**
     * Returns the factory that decides which PagedListSource subclass, and so which item mapping,
     * the list uses.
     */
    public abstract SourceFactory<T, U, Y, W> createSource(UserRequirement userRequirement, Integer num, PagedListSource.RetryCheck retryCheck, PagedListSource.RequestFactory<W> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback);
}
