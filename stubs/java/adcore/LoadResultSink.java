/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: told when an ad load fails.
 */
package adcore;

public interface LoadResultSink {

    void onFailure(LoadFailure failure);
}
