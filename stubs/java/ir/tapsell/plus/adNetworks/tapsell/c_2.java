/*
 * Stand-in for Tapsell Plus's response of a Tapsell banner (ir.tapsell.plus), which no registry
 * serves: the banner's view, under the name the files use.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import android.view.View;

import adnetwork.AdResponse;

public class c_2 extends AdResponse {
    public View d;

    public c_2(String zoneId) {
        super(zoneId);
    }
}
