/*
 * Stand-in for Firebase Crashlytics' binary image of a report (no version of the SDK is served
 * here): where a loaded library sits, its name and build id.
 */
package reportmodel;

public final class ImageEntry {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public ImageEntry(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
