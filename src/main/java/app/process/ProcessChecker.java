/*
 * Tells whether the app's main process is currently in the foreground by scanning the running
 * processes reported by ActivityManager.
 */
package app.process;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessChecker {
    /**
     * True only when a process named exactly like the package has IMPORTANCE_FOREGROUND. A missing
     * service or process list gives false, and a process named with a suffix after the package
     * name never matches.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
        if (apps == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo app : apps) {
            if (app.processName.equals(packageName)
                    && app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
