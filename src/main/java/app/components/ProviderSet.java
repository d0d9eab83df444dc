package app.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set of values given by providers: until values exists the providers wait in pendingProviders,
 * then each new one adds its value (DispatchRunnable type 4 does this under the set's lock).
 */
public final class ProviderSet {
    public Set<Object> values;
    public final Set<Provider<?>> pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap<>());
}
