/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: told when the app goes to the foreground or the background.
 */
package adcore;

public interface ForegroundListener {

    void onForegroundChanged(boolean foreground);
}
