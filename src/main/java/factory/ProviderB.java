package factory;

import com.google.android.datatransport.runtime.time.UptimeClock;

import javax.inject.Provider;

/**
 * Returns a new UptimeClock on every get(). The holder's instance is the shared provider.
 */
public final class ProviderB implements Provider {

    @Override
    public Object get() {
        return new UptimeClock();
    }

    public static final class ProviderBHolder {
        public static final ProviderB INSTANCE = new ProviderB();
    }
}
