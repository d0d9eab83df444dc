package app.paging;

import androidx.lifecycle.LiveData;

import app.dispatch2.SelectorCallbacks;

import app.paging2.g0_2;

public abstract class PagedListHolder<U> {
    public LiveData<g0_2<U>> pagedList;

    /**
     * Hands the current paged list to SelectorCallbacks. Nothing is done when there is no list or
     * no value yet.
     */
    public void releasePagedList() {
        LiveData<g0_2<U>> liveData = this.pagedList;
        if (liveData != null) {
            g0_2<U> current = liveData.getValue();
            SelectorCallbacks callbacks = SelectorCallbacks.INSTANCE;
            if (current != null) {
                callbacks.dispatchCallback(current);
            }
        }
    }
}
