/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: the callback of a signal request; V0 gets the query info, b an error.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface bf_2 {

    void V0(String query, String requestJson, String params) throws RemoteException;

    void b(String error) throws RemoteException;
}
