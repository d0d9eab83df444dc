/*
 * Keeps a session's start time, config, policy and flags in final fields and returns the last two
 * through the interface getters.
 */
package ad.request;

import app.billing.model.ConditionalPair;

public class AdSessionImpl implements AdSession {
    public final long startedAt;
    public final AdRequestConfig config;
    public final ConditionalPair policy;
    public final FlagPair flags;

    /**
     * timeoutSeconds and titleTextColor are accepted but not stored, so they do not affect the
     * session.
     */
    public AdSessionImpl(long startedAt, AdRequestConfig config, ConditionalPair policy,
                         FlagPair flags, int timeoutSeconds, int titleTextColor) {
        this.startedAt = startedAt;
        this.config = config;
        this.policy = policy;
        this.flags = flags;
    }

    @Override
    public ConditionalPair getPolicy() {
        return policy;
    }

    @Override
    public FlagPair getFlags() {
        return flags;
    }
}
