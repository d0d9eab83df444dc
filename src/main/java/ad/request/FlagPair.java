/*
 * Immutable pair of two booleans, ok and disabledNetworks, fixed at construction.
 */
package ad.request;

public class FlagPair {
    public final boolean ok;
    public final boolean disabledNetworks;

    public FlagPair(boolean ok, boolean disabledNetworks) {
        this.ok = ok;
        this.disabledNetworks = disabledNetworks;
    }
}
