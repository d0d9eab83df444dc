/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: tells the listener of a loaded ad, with the ad's info and the
 * context.
 */
package adcore;

import android.content.Context;
import com.google.android.gms.internal.ads.m9_2;
import com.google.android.gms.internal.ads.o5_2;

public class AdLoadNotifier {

    public EventHolder eventHolder;
    public InfoSource adInfoSource;
    public Context context;

    public static class EventHolder {

        public m9_2 d;
    }

    public interface InfoSource {

        o5_2 zzb();
    }
}
