/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: an open connection of the SDK to its server.
 */
package com.google.android.gms.internal.ads;

import java.net.HttpURLConnection;

public class la_2 {

    public HttpURLConnection a;
}
