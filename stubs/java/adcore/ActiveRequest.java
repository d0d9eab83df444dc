/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: one ad request while it runs.
 */
package adcore;

public class ActiveRequest {
}
