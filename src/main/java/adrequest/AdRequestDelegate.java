package adrequest;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * What a search ad request is built from: each ad network's extras, and each adapter's bundle by
 * the adapter's class name (custom events' bundles inside the custom event adapter's).
 */
public final class AdRequestDelegate {

    public final Bundle adapterBundles = new Bundle();
    public final Map<Class<? extends NetworkExtras>, NetworkExtras> networkExtras = new HashMap<>();

    public void addNetworkExtras(NetworkExtras extras) {
        networkExtras.put(extras.getClass(), extras);
    }

    public void addCustomEventBundle(Class<? extends CustomEvent> customEvent, Bundle bundle) {
        String key = CustomEventAdapter.class.getName();
        Bundle customEvents = adapterBundles.getBundle(key);
        if (customEvents == null) {
            customEvents = new Bundle();
            adapterBundles.putBundle(key, customEvents);
        }
        customEvents.putBundle(customEvent.getName(), bundle);
    }
}
