package app.host;

import androidx.paging.PagedList;

/**
 * A screen that shows a paged list: each new list is handed to its state store.
 */
public class FragmentHost {
    public final StateStore stateStore;

    public FragmentHost(StateStore stateStore) {
        this.stateStore = stateStore;
    }

    public interface StateStore {
        void setState(PagedList state);
    }
}
