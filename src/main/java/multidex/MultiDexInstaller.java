/*
 * Holds a flag, computed once from java.vm.version at class load, telling whether the VM loads
 * extra dex files itself. It also has a routine that copies each classesN.dex entry, from 2
 * upward, into a code_cache subfolder and returns the copies in index order.
 */
package multidex;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Installs the secondary dex files of the APK on VMs that do not load them by themselves.
 */
public final class MultiDexInstaller {

    /**
     * A VM of version 2.1 or later (ART) loads every classesN.dex of the APK itself.
     */
    public static final boolean vmHasMultidexSupport = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    /**
     * Splits on runs of non-digits: "2.1.0" gives 2 and 1, so true, while "1.6.0" gives false; the
     * empty part left by a leading non-digit is skipped.
     */
    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        String[] parts = versionString.split("[^0-9]+");
        int start = parts.length > 0 && parts[0].isEmpty() ? 1 : 0;
        try {
            int major = Integer.parseInt(parts[start]);
            // A missing minor counts as 0, so "2" alone is false; a number too large to parse or a
            // string with no digits lands in the catch as false.
            int minor = parts.length > start + 1 ? Integer.parseInt(parts[start + 1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Extracts classes2.dex, classes3.dex... of the APK into dataDir/code_cache/secondaryFolderName
     * and returns the extracted files; with clearOld, files left there by an earlier run go first.
     */
    public static List<File> doInstallation(Context context, File sourceApk, File dataDir,
            String secondaryFolderName, String prefsKeyPrefix, boolean clearOld) throws IOException {
        File dexDir = new File(new File(dataDir, "code_cache"), secondaryFolderName);
        // Delete failures are ignored; a leftover whose name matches a new file is overwritten by
        // the copy below.
        if (clearOld && dexDir.isDirectory()) {
            File[] old = dexDir.listFiles();
            if (old != null) {
                for (File file : old) {
                    file.delete();
                }
            }
        }
        if (!dexDir.isDirectory() && !dexDir.mkdirs()) {
            throw new IOException("Failed to create dex directory " + dexDir.getPath());
        }
        List<File> extracted = new ArrayList<>();
        try (ZipFile apk = new ZipFile(sourceApk)) {
            // Counting stops at the first missing index, so entries after a gap are not copied.
            for (int i = 2; ; i++) {
                ZipEntry entry = apk.getEntry("classes" + i + ".dex");
                if (entry == null) {
                    break;
                }
                // For example, prefix "p", base.apk and i=2 give "pbase.apk.classes2.zip", which
                // holds the raw dex bytes.
                File out = new File(dexDir, prefsKeyPrefix + sourceApk.getName() + ".classes" + i + ".zip");
                // A copy failure throws before the add, so a partial file is never returned.
                try (InputStream in = apk.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[16384];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        os.write(buffer, 0, n);
                    }
                }
                extracted.add(out);
            }
        }
        Log.i("MultiDex", "extracted " + extracted.size() + " secondary dex files");
        return extracted;
    }
}
