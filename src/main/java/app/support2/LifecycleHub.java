/*
 * Drives Glide lifecycle listeners from explicit start, stop and destroy calls. Listeners are held
 * weakly, so one that is otherwise unreferenced can drop out of the set. A newly added listener is
 * told the current state at once, with destroyed taking precedence over started. Each broadcast
 * iterates a snapshot copy, so listeners may add or remove themselves during a callback.
 */
package app.support2;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleHub implements Lifecycle {

    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);

        // Nothing resets isDestroyed, so once destroy has run, every later listener gets onDestroy
        // even if start is called again.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    /**
     * Leaves isStarted as it was; addListener checks isDestroyed first, so the stale value has no
     * effect there.
     */
    public void destroy() {
        isDestroyed = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void start() {
        isStarted = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}
