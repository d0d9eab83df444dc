/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the monitor of the app's foreground state: d is in the foreground, e
 * may go to the background, f are told of a change; c guards them.
 */
package com.google.android.gms.internal.ads;

import adcore.ForegroundListener;
import java.util.ArrayList;
import java.util.List;

public class g2_2 {

    public final Object c = new Object();
    public boolean d;
    public boolean e;
    public final List<ForegroundListener> f = new ArrayList<>();
}
