/*
 * Immutable value holding the five event store limits and returning them through
 * EventStoreConfig's accessors. equals accepts any EventStoreConfig and compares through its
 * accessors, not only this class. hashCode mixes the same five fields, so equal configs hash
 * alike.
 */
package app.events;

public final class EventStoreConfigValue extends EventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfigValue(final long maxStorageSizeInBytes, final int loadBatchSize, final int criticalSectionEnterTimeoutMs, final long eventCleanUpAge, final int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public int criticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public long eventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public int loadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public int maxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public long maxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Comparing through accessors lets a config of another EventStoreConfig subclass with the
        // same five values be equal.
        if (o instanceof EventStoreConfig) {
            final EventStoreConfig that = (EventStoreConfig) o;
            return this.maxStorageSizeInBytes == that.maxStorageSizeInBytes()
                    && this.loadBatchSize == that.loadBatchSize()
                    && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs()
                    && this.eventCleanUpAge == that.eventCleanUpAge()
                    && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, so the order of fields matters:
        // swapping the loadBatchSize and criticalSectionEnterTimeoutMs values changes the hash.
        int h = 1000003;
        // Folds the 64-bit size into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does.
        h ^= (int) (this.maxStorageSizeInBytes ^ this.maxStorageSizeInBytes >>> 32);
        h *= 1000003;
        h ^= this.loadBatchSize;
        h *= 1000003;
        h ^= this.criticalSectionEnterTimeoutMs;
        h *= 1000003;
        // The cleanup age is folded to 32 bits the same way.
        h ^= (int) (this.eventCleanUpAge ^ this.eventCleanUpAge >>> 32);
        h *= 1000003;
        h ^= this.maxBlobByteSizePerRow;
        return h;
    }

    @Override
    public String toString() {
        // Sizes 10, 200, 0, 1000, 80 print as "EventStoreConfig{maxStorageSizeInBytes=10,
        // loadBatchSize=200, criticalSectionEnterTimeoutMs=0, eventCleanUpAge=1000,
        // maxBlobByteSizePerRow=80}".
        return "EventStoreConfig{maxStorageSizeInBytes=" + this.maxStorageSizeInBytes
                + ", loadBatchSize=" + this.loadBatchSize
                + ", criticalSectionEnterTimeoutMs=" + this.criticalSectionEnterTimeoutMs
                + ", eventCleanUpAge=" + this.eventCleanUpAge
                + ", maxBlobByteSizePerRow=" + this.maxBlobByteSizePerRow + "}";
    }
}
