/*
 * Stand-in for Firebase Crashlytics' file of a report (no version of the SDK is served here):
 * its name and contents.
 */
package reportmodel;

public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
