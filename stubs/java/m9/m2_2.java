/*
 * Stand-in for an internal of the Firebase measurement SDK, which no registry serves, under the
 * name the app's files use: the cache of the settings provider's values: a the provider's address,
 * d set when the provider changed, e the values by key, f..i the parsed values, j the generation
 * the cache belongs to, k the key prefixes read together.
 */
package m9;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class m2_2 {

    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean d = new AtomicBoolean();
    public static HashMap<String, String> e;
    public static final HashMap<String, Boolean> f = new HashMap<>();
    public static final HashMap<String, Integer> g = new HashMap<>();
    public static final HashMap<String, Long> h = new HashMap<>();
    public static final HashMap<String, Float> i = new HashMap<>();
    public static Object j;
    public static final String[] k = new String[0];

    private m2_2() {
    }

    /** Caches a read value, unless the cache was reset since the read began. */
    public static void a(Object generation, String key, String value) {
        synchronized (m2_2.class) {
            if (generation == j) {
                e.put(key, value);
            }
        }
    }
}
