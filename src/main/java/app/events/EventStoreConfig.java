package app.events;

/**
 * The event store's limits: storage size, load batch, lock wait, clean-up age and inline blob size.
 */
public abstract class EventStoreConfig {
    /** 10 MB of storage, batches of 200, 10 s lock wait, one week's age, 80 KB inline. */
    public static final EventStoreConfig DEFAULT = new EventStoreConfigValue(10L * 1024 * 1024, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public abstract long maxStorageSizeInBytes();

    public abstract int loadBatchSize();

    public abstract int criticalSectionEnterTimeoutMs();

    public abstract long eventCleanUpAge();

    public abstract int maxBlobByteSizePerRow();
}
