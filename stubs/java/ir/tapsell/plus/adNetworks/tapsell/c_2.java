/*
 * Stand-in for Tapsell Plus's response of a Tapsell banner (ir.tapsell.plus), which no registry
 * serves: the banner's view (d) or, for a native ad, its banner (c), under the name the files use.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import android.view.View;

import adnetwork.AdResponse;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;

public class c_2 extends AdResponse {
    public View d;
    public TapsellNativeBanner c;

    public c_2(String zoneId) {
        super(zoneId);
    }
}
