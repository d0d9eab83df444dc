/*
 * Stand-in for the Chartboost ad SDK (com.chartboost.sdk.Model), which no registry serves: its
 * errors.
 */
package com.chartboost.sdk.Model;

public final class CBError {

    private CBError() {
    }

    public enum CBImpressionError {
        INTERNAL, INTERNET_UNAVAILABLE, NO_AD_FOUND
    }
}
