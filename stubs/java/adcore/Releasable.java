/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: a part of an ad that can be released.
 */
package adcore;

public interface Releasable {
}
