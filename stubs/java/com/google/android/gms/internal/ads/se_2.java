/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the callbacks of an ad, told a failed load's code by e.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface se_2 {

    void e(int errorCode) throws RemoteException;
}
