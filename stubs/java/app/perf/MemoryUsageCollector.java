/*
 * Stand-in for Firebase Performance's memory gauge collector (not served): reads the heap this
 * process uses and keeps the readings taken.
 */
package app.perf;

import com.google.firebase.perf.util.Timer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class MemoryUsageCollector {
    public static final PerfLogger logger = new PerfLogger("MemoryUsageCollector");

    public final Queue<MemoryReading> memoryReadings = new ConcurrentLinkedQueue<>();

    public MemoryReading readMemoryMetric(Timer timer) {
        Runtime runtime = Runtime.getRuntime();
        long usedBytes = runtime.totalMemory() - runtime.freeMemory();
        return new MemoryReading(timer.getMicros(), (int) (usedBytes / 1024));
    }
}
