/*
 * Stand-in for an internal of the Firebase measurement SDK, which no registry serves, under the
 * name the app's files use: the observer that marks the settings cache stale when the provider changes.
 */
package m9;

import android.database.ContentObserver;

public class l2_2 extends ContentObserver {

    public l2_2() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        m2_2.d.set(true);
    }
}
