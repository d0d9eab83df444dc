/*
 * A single callback that receives the Activity that paused.
 */
package app.support2;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityPaused(Activity activity);
}
