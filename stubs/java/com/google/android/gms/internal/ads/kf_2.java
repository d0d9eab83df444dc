/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: the SDK's configuration: e its context, f its version.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class kf_2 {

    public Context e;
    public String f;
}
