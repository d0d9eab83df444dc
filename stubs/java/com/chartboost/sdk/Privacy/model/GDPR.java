/*
 * Stand-in for the Chartboost ad SDK (com.chartboost.sdk.Privacy.model), which no registry
 * serves: the user's GDPR consent.
 */
package com.chartboost.sdk.Privacy.model;

public class GDPR {

    private final GDPR_CONSENT consent;

    public GDPR(GDPR_CONSENT consent) {
        this.consent = consent;
    }

    public enum GDPR_CONSENT {
        NON_BEHAVIORAL, BEHAVIORAL
    }
}
