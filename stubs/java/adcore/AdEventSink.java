/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: where an ad's lifecycle events go, by number.
 */
package adcore;

public interface AdEventSink {

    void dispatch(int event);
}
