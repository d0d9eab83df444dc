/*
 * Supplies the shared default EventStoreConfig through the javax.inject Provider interface and
 * fails with the given message if that default is null. InstanceHolder gives one instance, created
 * when the holder is first used.
 */
package app.events;

import app.util.CoreUtils;

public final class ConfigProvider implements javax.inject.Provider {

    @Override
    public Object get() {
        final EventStoreConfig config = EventStoreConfig.DEFAULT;
        CoreUtils.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    public static final class InstanceHolder {
        public static final ConfigProvider INSTANCE = new ConfigProvider();
    }
}
