package liveevent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class CachedLiveData extends MutableLiveData<Object> {
    public int key;

    /**
     * key must equal the index this instance is stored under, because removal goes by key.
     */
    public CachedLiveData(int k) {
        this.key = k;
    }

    @Override
    public void removeObserver(Observer<? super Object> observer) {
        super.removeObserver(observer);
        // drop the channel once nobody observes it any more
        if (!hasObservers()) {
            int i = this.key;
            EventCache.entries.remove(i);
        }
    }

    @Override
    public void onActive() {
        // observed again (a mediator plugs the same instance back in): the channel stands under its
        // key once more, so what is posted there reaches this instance
        EventCache.entries.put(this.key, this);
    }
}
