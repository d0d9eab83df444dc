/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the ad requests that are running.
 */
package adcore;

import java.util.HashSet;
import java.util.Set;

public class RequestRegistry {

    public final Set<ActiveRequest> requests = new HashSet<>();
}
