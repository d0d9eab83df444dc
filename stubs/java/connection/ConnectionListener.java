/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: what a pending connection reports to.
 */
package connection;

public interface ConnectionListener {
}
