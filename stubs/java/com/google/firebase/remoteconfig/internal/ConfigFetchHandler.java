/*
 * Stand-in for Firebase Remote Config's fetcher, which no registry serves, with the parts the app's
 * files name: the HTTP codes j a fetch is retried on, the cache e of fetched values, the executor c,
 * the last fetch's metadata g and the fetch a. There is no Remote Config server here: every fetch answers that the server has
 * no new values (status 1).
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.concurrent.Executor;

import config.exception.ConfigException;

public class ConfigFetchHandler {

    public static final int[] j = {429, 502, 503, 504};

    public ConfigCacheClient e;
    public Executor c;
    public ConfigMetadataClient g;

    public FetchResponse a(String installationId, String installationAuthToken, Date fetchTime) throws ConfigException {
        return new FetchResponse(1, null);
    }

    /** A fetch's answer: its status a (0 new values fetched, 1 none on the server) and values b. */
    public static class FetchResponse {

        public final int a;
        public final ConfigContainer b;

        public FetchResponse(int status, ConfigContainer fetchedConfigs) {
            this.a = status;
            this.b = fetchedConfigs;
        }
    }
}
