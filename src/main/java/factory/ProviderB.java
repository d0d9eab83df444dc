package factory;

import inject.InstanceProvider;

/**
 * Returns a new ProvidedInstance on every get(). The holder's instance is the shared provider.
 */
public final class ProviderB implements InstanceProvider {

    @Override
    public Object get() {
        return new ProvidedInstance();
    }

    public static final class ProviderBHolder {
        public static final ProviderB instance = new ProviderB();
    }
}
