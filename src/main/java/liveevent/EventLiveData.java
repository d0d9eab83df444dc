/*
 * Channel object for EventBus. It carries Message-wrapped values under an int key and removes
 * itself from EventBus.entries when its last observer goes, so the next post or observeEvent for
 * that key creates a fresh channel.
 */
package liveevent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import messages.Message;

public class EventLiveData extends MutableLiveData<Message<Object>> {

    public final int key;

    public EventLiveData(int k) {
        this.key = k;
    }

    @Override
    public void removeObserver(Observer<? super Message<Object>> observer) {
        super.removeObserver(observer);
        // drop the channel once nobody observes it any more
        if (!hasObservers()) {
            int i = this.key;
            EventBus.entries.remove(i);
        }

    }
}
