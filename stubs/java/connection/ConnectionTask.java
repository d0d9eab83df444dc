/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: a pending connection and its listener.
 */
package connection;

public class ConnectionTask {

    public ConnectionListener listener;
}
