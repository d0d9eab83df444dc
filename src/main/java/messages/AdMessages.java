package messages;

import ir.tapsell.plus.model.AdNetworkEnum;

/**
 * Texts of the ad networks' adapters.
 */
public final class AdMessages {

    private AdMessages() {
    }

    /** The message with the network's ad response named at its end. */
    public static String appendNetwork(AdNetworkEnum network, StringBuilder message) {
        return message.append(network.name()).append(" AdResponse").toString();
    }
}
