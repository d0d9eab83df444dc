/*
 * Stand-in for Firebase Performance's CPU gauge collector (not served): reads this process's CPU
 * time from /proc/self/stat and keeps the readings taken.
 */
package app.perf;

import com.google.firebase.perf.util.Timer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CpuUsageCollector {
    public static final PerfLogger logger = new PerfLogger("CpuUsageCollector");

    /** Clock ticks a second of /proc's times (USER_HZ). */
    private static final long TICKS_PER_SECOND = 100;

    public final Queue<CpuReading> cpuReadings = new ConcurrentLinkedQueue<>();

    /** The reading at the timer's time, or null when /proc/self/stat can't be read. */
    public CpuReading readCpuMetric(Timer timer) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            // Fields after the command name, which is in parentheses and may hold spaces; utime
            // and stime are the 14th and 15th fields of the line.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            long utime = Long.parseLong(fields[11]);
            long stime = Long.parseLong(fields[12]);
            return new CpuReading(timer.getMicros(), utime * 1000000L / TICKS_PER_SECOND, stime * 1000000L / TICKS_PER_SECOND);
        } catch (IOException | RuntimeException e) {
            logger.debug("Unable to read CPU time: " + e);
            return null;
        }
    }
}
