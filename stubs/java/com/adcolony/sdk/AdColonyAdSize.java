/*
 * Stand-in for the AdColony ad SDK (com.adcolony.sdk), which no registry serves: a banner's size.
 */
package com.adcolony.sdk;

public class AdColonyAdSize {

    private AdColonyAdSize() {
    }
}
