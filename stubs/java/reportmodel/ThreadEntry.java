/*
 * Stand-in for Firebase Crashlytics' thread of a report (no version of the SDK is served here):
 * its name, importance and stack frames.
 */
package reportmodel;

public final class ThreadEntry {
    public final String name;
    public final int importance;
    public final ReportList<FrameEntry> frames;

    public ThreadEntry(String name, int importance, ReportList<FrameEntry> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
