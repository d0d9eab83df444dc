/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: an action on an ad, done by perform.
 */
package adcore;

public interface PendingAdAction {

    void perform();
}
