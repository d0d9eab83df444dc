/*
 * Stand-in for Firebase Remote Config's exception of a fetch refused because fetches came too
 * often (no registry serves the SDK): a failed fetch of this kind is recorded as throttled.
 */
package com.google.firebase.remoteconfig;

import config.exception.ConfigException;

public class FirebaseRemoteConfigFetchThrottledException extends ConfigException {

    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message, null);
    }
}
