/*
 * Glide Lifecycle that calls onStart on each listener as it is added and keeps no reference.
 * Listeners never get stop or destroy from it.
 */
package app.support2;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.ads.internal.util.zzbu;

public class NoOpLifecycle implements Lifecycle, zzbu {

    public NoOpLifecycle(int unused) {
    }

    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {

    }
}
