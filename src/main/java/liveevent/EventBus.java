package liveevent;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.billing.model.FragmentRequest;
import app.state.MenuItemSpec;
import messages.Message;

public class EventBus {

    /**
     * Channels are created lazily by post or observeEvent. The same id always shares one
     * EventLiveData until it is removed.
     */
    public static final SparseArray<EventLiveData> entries = new SparseArray<>();

    public static void openFragment(boolean b, boolean b2, boolean b3, Fragment fragment) {
        // Channel 4 carries fragment requests. Note that b3 is passed last to FragmentRequest.
        post(4, new FragmentRequest(b, b2, fragment, b3));
    }

    public static void openFragmentClass(boolean b, boolean b2, boolean b3, Class<? extends Fragment> fragment) {
        try {
            // The class needs an accessible no-arg constructor. On failure the stack trace is
            // printed and nothing is posted.
            openFragment(b, b2, b3, fragment.newInstance());
        } catch (IllegalAccessException e_) {
            e_.printStackTrace();
        } catch (InstantiationException e2) {
            e2.printStackTrace();
        }
    }

    public static void post(int i, Object obj) {
        EventLiveData liveData = entries.get(i);
        if (liveData == null) {
            liveData = new EventLiveData(i);
            entries.append(i, liveData);
        }
        // Each post wraps obj in a new Message, so every posted value carries its own consumed
        // flag.
        liveData.postValue(new Message<>(obj));
    }

    public static <T> void observeEvent(int id, boolean dismissOnStop, LifecycleOwner owner, Callback<T> callback) {
        EventLiveData data = entries.get(id);
        if (data == null) {
            data = new EventLiveData(id);
            entries.append(id, data);
        }
        // Each call adds a separate observer. Since consuming is shared through the Message, only
        // the first observer to see a value gets it.
        // The observer is CompositeTask's onChanged kind, written here so EventBus needs none of
        // CompositeTask's other kinds.
        data.observe(owner, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A message skipped because the owner is not resumed stays unconsumed. Null
                // content is never delivered and never marks the message consumed.
                Message message = (Message) o;
                if (message != null && (!dismissOnStop || ((androidx.lifecycle.LifecycleRegistry) owner.getLifecycle()).getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))) {
                    if (!message.consumed && message.content != null) {
                        // Marked consumed before the callback runs, so a later delivery of the
                        // same Message is ignored.
                        message.consumed = true;
                        ((Callback) callback).onResult(message.content);
                    }
                }
            }
        });
    }

    public static void postFlag(boolean flag) {
        post(2, flag);
    }

    public static void postCondition(MenuItemSpec spec, Integer dwellMs) {
        if (dwellMs != null) {
            int value = dwellMs;
            // A non-null dwellMs posts only when it equals e_2.randomValue. A null dwellMs always
            // posts to channel 1.
            if (androidx.lifecycle.e_2.randomValue != value) {
                return;
            }
        }
        post(1, spec);
    }

    public interface Callback<T> {
        void onResult(T value);
    }
}
