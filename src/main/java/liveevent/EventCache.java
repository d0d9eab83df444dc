/*
 * Static registry of CachedLiveData instances keyed by int.
 */
package liveevent;

import android.util.SparseArray;

public class EventCache {
    public static final SparseArray<CachedLiveData> entries = new SparseArray<>();
}
