/*
 * Stand-in for the AppLovin ad SDK (com.applovin.sdk), which no registry
 * serves: the settings an SDK instance is made with (none are read).
 */
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
