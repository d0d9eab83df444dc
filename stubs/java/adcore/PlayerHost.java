/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the holder of an ad's video player, whose state d the player's tasks
 * act on.
 */
package adcore;

import com.google.android.gms.internal.ads.zg;

public class PlayerHost {

    public Player player;

    public static class Player {

        public zg d;
    }
}
