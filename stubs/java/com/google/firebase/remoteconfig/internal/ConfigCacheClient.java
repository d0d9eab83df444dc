/*
 * Stand-in for Firebase Remote Config's cache of the last fetched container, which no registry
 * serves: one client per file name, holding the task of its cached container; put caches one.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class ConfigCacheClient {

    public static final Map<String, ConfigCacheClient> clientInstances = new HashMap<>();

    public Task<ConfigContainer> cachedContainerTask;

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        cachedContainerTask = Tasks.forResult(container);
        return cachedContainerTask;
    }
}
