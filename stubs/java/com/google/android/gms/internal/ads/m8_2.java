/*
 * Stand-in for the Google Mobile Ads SDK's internals (com.google.android.gms.internal.ads), which
 * no registry serves: the remote delegate of a native ad view (the files name it so), told the
 * media view's image scale type (e2) and its media content (r1).
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface m8_2 {

    void e2(IObjectWrapper scaleType) throws RemoteException;

    void r1(Object mediaContent) throws RemoteException;
}
