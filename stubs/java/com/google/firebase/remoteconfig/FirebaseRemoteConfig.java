/*
 * Stand-in for Firebase Remote Config's entry point, which no registry serves, with the parts the
 * app's files name: the executor b its tasks continue on and the cache d of the activated values.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {

    public Executor b;
    public ConfigCacheClient d;
}
