/*
 * Bundles a ringtone pager cache, a weakly held application ContentResolver and an int version for
 * one ringtone load.
 */
package app.ringtones;

import android.app.Application;
import android.content.ContentResolver;

import app.paging.ItemPager;

import com.zenlavio.console.object.Ringtone;

import java.lang.ref.WeakReference;

public class RingtoneLoader {

    public final ItemPager<Ringtone, Void> cache = new ItemPager<>();
    /**
     * Held weakly, so get() may return null once the resolver has been collected.
     */
    public WeakReference<ContentResolver> resolverRef;
    public int version;

    public RingtoneLoader(Application application) {
        resolverRef = new WeakReference<>(application.getContentResolver());
    }
}
