/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: the app's listener of
 * an ad's show.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusErrorModel;

public abstract class AdShowListener {

    public void onError(TapsellPlusErrorModel error) {
    }
}
