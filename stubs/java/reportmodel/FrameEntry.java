/*
 * Stand-in for Firebase Crashlytics' stack frame of a report (no version of the SDK is served
 * here).
 */
package reportmodel;

public final class FrameEntry {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public FrameEntry(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
