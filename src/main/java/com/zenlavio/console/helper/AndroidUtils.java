/*
 * Static Android helpers: a connectivity check that answers false whenever the context, the
 * connectivity service or an active network is missing, and permission helpers where
 * requestPermissions asks the system only when hasPermissions reports something not granted.
 */
package com.zenlavio.console.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AndroidUtils
{
  public static boolean isOnline(Context context) {
    if (context == null) {
      return false;
    }
    ConnectivityManager systemService;
    if ((systemService = (ConnectivityManager)context.getSystemService("connectivity")) == null) {
      return false;
    }
    NetworkInfo activeNetworkInfo;
    return (activeNetworkInfo = systemService.getActiveNetworkInfo()) != null && activeNetworkInfo.isConnected();
  }

  public static boolean hasPermissions(Activity activity, String... permissions) {
    boolean denied = false;
    for (int length = permissions.length, i = 0; i < length; ++i) {
      // Stops at the first permission whose check is non-zero, meaning not granted; an empty
      // permission list never sets denied, so it reports true.
      if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), permissions[i]) != 0) {
        denied = !denied;
        break;
      }
    }
    return !denied;
  }

  /**
   * Returns true only when all permissions are already granted; otherwise starts the system
   * request and returns false, with the answer arriving later through the activity for
   * requestCode.
   */
  public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
    if (!hasPermissions(activity, permissions)) {
      androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
      return false;
    }
    return true;
  }

  public interface PermissionCallback
  {
  }
}
