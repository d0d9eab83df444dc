/*
 * Returns the device user serial number for the calling process as a decimal string, calling
 * Process.myUserHandle and the user service's getSerialNumberForUser by reflection.
 */
package com.zenlavio.console.helper;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;

public class UserSerialHelper
{
  public static String getUserSerial(Activity activity) {
    Object systemService = activity.getSystemService("user");
    if (systemService == null) {
      return "";
    }
    try {
      final Object userHandle = android.os.Process.class.getMethod("myUserHandle", (Class<?>[])null).invoke(android.os.Process.class, (Object[])null);
      Long serial = (Long)systemService.getClass().getMethod("getSerialNumberForUser", userHandle.getClass()).invoke(systemService, userHandle);
      if (serial != null) {
        return String.valueOf(serial);
      }
    }
    catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ex) {}
    // A missing user service, a caught reflection failure or a null serial all give the empty
    // string.
    return "";
  }
}
