/*
 * Stand-in for a step of Firebase Remote Config's fetch (which no registry serves), under the name
 * the app's files use: once the fetched values are cached, the fetch's answer is the result.
 */
package config.task;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FetchResponseContinuation implements SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse> {

    public final ConfigFetchHandler.FetchResponse response;

    public FetchResponseContinuation(ConfigFetchHandler.FetchResponse response) {
        this.response = response;
    }

    @Override
    public Task<ConfigFetchHandler.FetchResponse> then(ConfigContainer cached) {
        return Tasks.forResult(response);
    }
}
