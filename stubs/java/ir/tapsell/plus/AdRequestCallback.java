/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: the app's callback of
 * an ad request.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

public abstract class AdRequestCallback {

    public void response(TapsellPlusAdModel ad) {
    }

    public void error(String message) {
    }
}
