package factory;

import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

/**
 * Returns a new WallTimeClock on every get(). The holder's instance is the shared provider.
 */
public final class ProviderA implements Provider {

    @Override
    public Object get() {
        return new WallTimeClock();
    }

    public static final class ProviderAHolder {
        public static final ProviderA INSTANCE = new ProviderA();
    }
}
