/*
 * Stand-in for Firebase Remote Config's container of fetched values, which no registry serves;
 * the app only hands it on.
 */
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
