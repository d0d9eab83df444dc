/*
 * Stand-in for Firebase Remote Config's fetch metadata store, which no registry serves, with the
 * parts the app's files name: the preferences a that hold the last fetch's status and time, and
 * the lock b their writers hold.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {

    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences metadata) {
        this.a = metadata;
    }
}
