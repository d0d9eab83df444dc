/*
 * Static helpers for a permission check that combines the runtime permission with its app op,
 * screen-view analytics logging, username validation, and task launching. The validators return a
 * boolean and, when asked, post a resource message through EventBus on channel 0. Logging reads
 * the shared static MainApplication.analytics, and the methods need no particular call order.
 */
package app.util2;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import app.billing.model.ResourceMessage;

import com.zenlavio.console.MainApplication;

import callback.ResultCallback;

import function.CheckCallback;
import function.TaskBlock;

import toast.ToastHelper;

import request.RequestSender;

import liveevent.EventBus;

import executor.TaskBuilder;

import factory.TaskFactory;

public class AppHelper {
    /**
     * Checks whether the current process has been granted the given permission,
     * also taking its app op into account.
     *
     * @param permName The name of the permission being checked.
     * @return 0 if granted, -1 if the permission is denied, -2 if the app op is denied.
     */
    public static int checkPermission(Context context,String permName){
        final int pid = Process.myPid();
        final int uid = Process.myUid();
        String packageName = context.getPackageName();
        // The runtime permission is checked first for this process's pid and uid; if it is denied,
        // the app op is never consulted and -1 is returned.
        if (context.checkPermission(permName, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }
        String op = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            op = AppOpsManager.permissionToOp(permName);
        }
        // A permission with no app op counts as granted once the runtime check passed, and below
        // API 23 op stays null, so this path is always taken there.
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Falls back to the first package sharing this uid; if the uid has no packages the result
        // is -1.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packages[0];
        }

        int mode = AppOpsManager.MODE_IGNORED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // noteProxyOpNoThrow records the op and returns its mode without throwing; any mode
            // other than MODE_ALLOWED, such as MODE_IGNORED or MODE_ERRORED, becomes -2.
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // -2: permission granted but its app op is denied
        return (mode == AppOpsManager.MODE_ALLOWED) ? PackageManager.PERMISSION_GRANTED
                : -2;
    }

    public static void logScreenView(String screenName, String className, Activity activity) {
        // The event is skipped silently when analytics is unset or activity is null; the activity
        // is only checked for null and nothing is read from it.
        if (MainApplication.analytics == null)
            return;
        if (activity != null) {
            Bundle params = new Bundle();
            params.putString("screen_name", screenName);
            params.putString("screen_class", className);
            MainApplication.analytics.logEvent("screen_view", params);
        }
    }

    public static boolean isValidUsername(String username,boolean toast){

            // username must be non-null, and the untrimmed length is checked first, so "abc" fails
            // here.
            if (username.length() < 4) {
                if (toast)
                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821218));
            return false;}

            // "admin", "kir" and "kos" match anywhere ignoring case, "console" only as the whole
            // name ignoring case, and the last two substrings are case-sensitive; the trim check
            // catches only padded names such as "  a " (length 4, trimmed length 1).
            if (username.toLowerCase().contains("admin") ||
                    username.toLowerCase().equals("console") ||
                    username.toLowerCase().contains("kir") ||
                    username.toLowerCase().contains("kos") ||
                    username.contains("fuck") ||
                    username.contains("sex") ||
                    username.trim().length() < 3
            ) {
                if (toast)
                    EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820766));
            return false;}


         return true;

    }
    public static boolean isLowercaseOnly(String username, boolean toast) {
        // Removing every run of a-z leaves any other characters, so digits, spaces or non-ASCII
        // letters fail as well as upper case: "user1" leaves "1" and returns false, while ""
        // passes.
        String usernameB = username.replaceAll("[a-z]+", "");
        boolean containsUpperCase = !usernameB.isEmpty();
        if (containsUpperCase) {
            if (toast)
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821339));
            return false;
        }
        return true;
    }

    public static void startSafely(TaskBlock task, Object arg, ResultCallback callback , CheckCallback checkCallback, int requestCode){

        try{

            // Any Throwable thrown while creating, building or submitting the task is turned into
            // a message for callback.onError instead of propagating, so callback must be non-null.
            TaskBuilder.execute(
                    TaskFactory.build(TaskFactory.create(task,arg,callback)),RequestSender.instance,null);
        }catch (Throwable err){
        callback.onError(ToastHelper.errorMessage(err));}
    }
}
