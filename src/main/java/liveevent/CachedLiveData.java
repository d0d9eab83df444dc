/*
 * A MutableLiveData tagged with an int key that, after its last observer is removed, deletes the
 * entry under that key from EventBus.entries.
 */
package liveevent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class CachedLiveData extends MutableLiveData<Object> {
    public int key;

    public CachedLiveData(int k) {
        this.key = k;
    }

    @Override
    public void removeObserver(Observer<? super Object> observer) {
        super.removeObserver(observer);
        // drop the channel once nobody observes it any more
        if (!hasObservers()) {
            int i = this.key;
            EventBus.entries.remove(i);
        }
    }
}
