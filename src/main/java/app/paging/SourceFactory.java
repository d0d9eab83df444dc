/*
 * Paging library factory that keeps the loading settings shared by every data source of one list.
 * Each call to create builds a fresh PagedListSource through the subclass and attaches the
 * listeners held at that moment. This way a listener set on the factory reaches every source
 * created afterwards, including sources rebuilt on refresh.
 */
package app.paging;

import app.billing.model.PagedResponse;
import app.state.UserRequirement;

import androidx.paging.DataSource;

public abstract class SourceFactory<T, U, Y, W extends PagedResponse<T, Y>> extends DataSource.Factory<Integer, U> {
    /**
     * Assigned after construction by PagerBase.loadPagedList, and only when a non-null listener is
     * passed.
     */
    public PagedListSource.ChangeListener<Y> changeListener;
    public final PagedListSource.ListCallback<T> listCallback;
    public final PagedListSource.LoadStateProvider loadStateProvider;
    public final UserRequirement requestType;
    public final PagedListSource.RequestFactory<W> requestFactory;

    public final Integer initialKey;
    public final PagedListSource.RetryCheck retryCheck;
    /**
     * Taken from PagerBase.statusListener when the list is first built.
     */
    public PagedListSource.StatusListener statusListener;

    /**
     * Subclasses return a new, unshared source on each call.
     */
    public abstract PagedListSource<T, U, Y, W> createPagedListSource();

    public SourceFactory(UserRequirement requestType, Integer initialKey, PagedListSource.RetryCheck retryCheck, PagedListSource.RequestFactory<W> requestFactory, PagedListSource.LoadStateProvider loadStateProvider, PagedListSource.ListCallback<T> listCallback) {
        this.requestFactory = requestFactory;
        this.loadStateProvider = loadStateProvider;
        this.listCallback = listCallback;
        this.requestType = requestType;
        this.initialKey = initialKey;
        this.retryCheck = retryCheck;
    }

    @Override
    public DataSource<Integer, U> create() {
        PagedListSource<T, U, Y, W> pagedListSource = createPagedListSource();
        // The listeners are read at create time, so changing these fields affects only sources
        // created later.
        pagedListSource.changeListener = this.changeListener;
        pagedListSource.statusListener = this.statusListener;
        return pagedListSource;
    }
}
