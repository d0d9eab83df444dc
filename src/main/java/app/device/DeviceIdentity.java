/*
 * Resolves a per-device id once and caches it in a static field for later calls. It tries the
 * secure Android ID first, then the build serial, and finally a random UUID kept in a file in the
 * app's private files directory, so the last fallback stays the same across restarts. Creating and
 * reading that file happens under the class lock, so threads in one process agree on a single
 * installation id.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.analytics.RequestHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public final class DeviceIdentity {
    public static String installationId;
    public static String deviceId;

    @SuppressLint(value = "NewApi")
    public static String getDeviceId(final Context context) {
        if (DeviceIdentity.deviceId == null) {
            String string = Settings.Secure.getString(RequestHelper.resolverFromContext(context), "android_id");
            // A null, empty or specifically excluded Android ID falls through to the serial number
            // instead.
            if (string != null && !string.equals("") && !string.equalsIgnoreCase("9774d56d682e549c")) {
                DeviceIdentity.deviceId = string;
            } else {
                string = Build.SERIAL;
                if (string != null && !string.equals("")) {
                    DeviceIdentity.deviceId = string;
                } else {
                    // Fall back to a random id stored in the app's files
                    final String installation;
                    synchronized (DeviceIdentity.class) {
                        // The check is repeated inside the lock, so a thread that waited finds
                        // installationId already set and skips the file work.
                        if (DeviceIdentity.installationId == null) {
                            final File file = new File(context.getFilesDir(), "INSTALLATION_ID");
                            try {
                                // An existing file is never overwritten, so every later run reads
                                // back the UUID written on the first one.
                                if (!file.exists()) {
                                    final FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    fileOutputStream.write(UUID.randomUUID().toString().getBytes());
                                    fileOutputStream.close();
                                }
                                DeviceIdentity.installationId = readFile(file);
                            } catch (Exception ex) {
                                // Any I/O failure reaches the caller of getDeviceId as an
                                // unchecked exception, and installationId stays null, so the next
                                // call tries again.
                                throw new RuntimeException(ex);
                            }
                        }
                        installation = DeviceIdentity.installationId;
                    }
                    DeviceIdentity.deviceId = installation;
                }
            }
        }
        return DeviceIdentity.deviceId;
    }

    /**
     * Reads the whole file into an array sized by the file's length and decodes it with the
     * platform default charset.
     */
    public static String readFile(final File file) throws IOException {
        final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        final byte[] array = new byte[(int) randomAccessFile.length()];
        randomAccessFile.readFully(array);
        randomAccessFile.close();
        return new String(array);
    }
}
