/*
 * Records the display's cutout regions whenever window insets are applied, then passes the insets
 * on to the view. The cutout string is only built when zzs.zzg().f().zzz() returns null. In that
 * case it is either the joined bounding rects or an empty string when there is no cutout, and it
 * is handed to zzA. After that, zzab.a(false, activity) runs and the view's own inset handling
 * produces the return value.
 */
package app.display;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.ads.internal.util.zzab;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzs;

import java.util.Locale;

/**
 * Implementation of interface OnApplyWindowInsetsListener used to set cutout region
 */
public final class DisplayCutoutListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public DisplayCutoutListener(zzab insetsUtil, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Activity activity = this.activity;
        // When zzz() returns non-null, the cutout work is skipped and control goes straight to the
        // zzab call.
        if (zzs.zzg().f().zzz() == null) {
            DisplayCutout displayCutout = insets.getDisplayCutout();
            if (displayCutout != null) {
                String cutouts = "";
                zzg store = zzs.zzg().f();
                // Join the bounding rects as "left,top,right,bottom|..."
                for (Rect rect : displayCutout.getBoundingRects()) {
                    // Locale.US keeps the digits ASCII whatever the device locale is; a rect
                    // (0,0,1080,80) gives "0,0,1080,80".
                    String bounds = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
                    // A bar is added only between entries, so two rects give
                    // "0,0,1080,80|0,2200,1080,2280" with no leading or trailing bar.
                    if (!TextUtils.isEmpty(cutouts)) {
                        String prefix = String.valueOf(cutouts);
                        String separator = String.valueOf("|");
                        cutouts = separator.length() != 0 ? prefix.concat(separator) : new String(prefix);
                    }
                    String joined = String.valueOf(cutouts);
                    String next = String.valueOf(bounds);
                    cutouts = next.length() != 0 ? joined.concat(next) : new String(joined);
                }
                store.zzA(cutouts);
            } else {
                // With no cutout, an empty string is passed to zzA instead.
                zzs.zzg().f().zzA("");
            }
        }
        // Runs on every inset dispatch, whichever branch was taken above.
        zzab.a(false, activity);
        // Delegating keeps the view's default inset handling and returns its result.
        return view.onApplyWindowInsets(insets);
    }
}
