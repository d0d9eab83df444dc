/*
 * Stand-in for the Chartboost ad SDK (com.chartboost.sdk.Libraries), which no registry serves:
 * its logging levels.
 */
package com.chartboost.sdk.Libraries;

public final class CBLogging {

    private CBLogging() {
    }

    public enum Level {
        NONE, INTEGRATION, ALL
    }
}
