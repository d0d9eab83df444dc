/*
 * Stand-in for the AdColony ad SDK (com.adcolony.sdk), which no registry serves: a zone, as an
 * unfilled request reports it.
 */
package com.adcolony.sdk;

public class AdColonyZone {

    AdColonyZone() {
    }
}
