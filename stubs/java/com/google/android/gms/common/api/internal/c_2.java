/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the client side of a connection to Play services; c_3 is told the
 * connection's result.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import connection.ConnectionListener;

public class c_2 {

    public abstract static class c_3 implements ConnectionListener {

        public abstract void b(ConnectionResult result);
    }
}
