/*
 * Stand-in for Firebase Performance's CPU gauge reading (not served): when it was taken and the
 * process's CPU time in user and system mode up to then.
 */
package app.perf;

public final class CpuReading {
    public final long timestampMicros;
    public final long userTimeMicros;
    public final long systemTimeMicros;

    public CpuReading(long timestampMicros, long userTimeMicros, long systemTimeMicros) {
        this.timestampMicros = timestampMicros;
        this.userTimeMicros = userTimeMicros;
        this.systemTimeMicros = systemTimeMicros;
    }
}
