/*
 * Exposes a session's policy pair and its flag pair.
 */
package ad.request;

import app.billing.model.ConditionalPair;

public interface AdSession {
    ConditionalPair getPolicy();

    FlagPair getFlags();
}
