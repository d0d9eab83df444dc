/*
 * Stand-in for a step of Firebase Remote Config's activation (which no registry serves), under the
 * name the app's files use: kind 1 answers whether the fetched values became the activated ones.
 */
package configsync;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class RemoteConfigContinuation implements Continuation<ConfigContainer, Boolean> {

    public final FirebaseRemoteConfig remoteConfig;
    public final int kind;

    public RemoteConfigContinuation(FirebaseRemoteConfig remoteConfig, int kind) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
    }

    @Override
    public Boolean then(Task<ConfigContainer> activated) {
        return activated.isSuccessful();
    }
}
