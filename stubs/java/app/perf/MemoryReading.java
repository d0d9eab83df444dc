/*
 * Stand-in for Firebase Performance's memory gauge reading (not served): when it was taken and the
 * heap the process used then.
 */
package app.perf;

public final class MemoryReading {
    public final long timestampMicros;
    public final int usedHeapKb;

    public MemoryReading(long timestampMicros, int usedHeapKb) {
        this.timestampMicros = timestampMicros;
        this.usedHeapKb = usedHeapKb;
    }
}
