/*
 * Stand-in for an internal of the Firebase messaging SDK, under the name the app's files use (the
 * served library keeps it private): a receiver told when the task of an intent is done.
 */
package hc;

import android.content.Intent;

public interface e_2 {

    void a(Intent intent);
}
