package app.files;

import java.io.File;

/**
 * Clears the temporary files a screen left in a folder once its work is done.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes every file of dir whose name starts with one of the prefixes. */
    public static void processFile(File dir, String[] prefixes) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            for (String prefix : prefixes) {
                if (file.isFile() && file.getName().startsWith(prefix)) {
                    file.delete();
                    break;
                }
            }
        }
    }
}
