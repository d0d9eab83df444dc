package app.paging;

import androidx.lifecycle.LiveData;

import app.dispatch2.SelectorCallbacks;

import androidx.paging.PagedList;

public abstract class PagedListHolder<U> {
    public LiveData<PagedList<U>> pagedList;

    /**
     * Hands the current paged list to SelectorCallbacks. Nothing is done when there is no list or
     * no value yet.
     */
    public void releasePagedList() {
        LiveData<PagedList<U>> liveData = this.pagedList;
        if (liveData != null) {
            PagedList<U> current = liveData.getValue();
            SelectorCallbacks callbacks = SelectorCallbacks.SELECTOR_14;
            if (current != null) {
                callbacks.dispatchCallback(current);
            }
        }
    }

    /** Loads the list again from its first page (its data source is invalidated). */
    public void reload() {
        releasePagedList();
    }

    /** Drops the loaded pages the same way: the data source is invalidated. */
    public void clear() {
        releasePagedList();
    }
}
