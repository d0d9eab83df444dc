/*
 * Stand-in for an internal of the Google Mobile Ads SDK (com.google.android.gms.ads.internal), which
 * no registry serves, under the name the app's files use: the helper that lays an activity's
 * window out around the display cutout.
 */
package com.google.android.gms.ads.internal.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class zzab {

    /** Lays the window into the cutout's short edges when asked to, else keeps the default. */
    public static void a(boolean intoCutout, Activity activity) {
        if (Build.VERSION.SDK_INT < 28 || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = intoCutout
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        activity.getWindow().setAttributes(params);
    }
}
