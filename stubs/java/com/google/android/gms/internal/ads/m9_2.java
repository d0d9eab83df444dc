/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the listener of a loaded ad, told its info and the context by i2.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface m9_2 {

    void i2(o5_2 info, IObjectWrapper context) throws RemoteException;
}
