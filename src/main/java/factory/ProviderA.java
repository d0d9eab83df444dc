package factory;

import inject.InstanceProvider;

/**
 * Returns a new TaskBuilder on every get(). The holder's instance is the shared provider.
 */
public final class ProviderA implements InstanceProvider {

    @Override
    public Object get() {
        return new TaskBuilder();
    }

    public static final class ProviderAHolder {
        public static final ProviderA instance = new ProviderA();
    }
}
