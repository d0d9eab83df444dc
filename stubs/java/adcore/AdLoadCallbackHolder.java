/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: holds the callback of an ad load, told the error code of a failed
 * load by g.
 */
package adcore;

import android.os.RemoteException;

public class AdLoadCallbackHolder {

    public Callback callback;

    public interface Callback {

        void g(int errorCode) throws RemoteException;
    }
}
