/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: why an ad load failed, by code.
 */
package adcore;

public class LoadFailure {

    public final int code;

    public LoadFailure(int code) {
        this.code = code;
    }
}
