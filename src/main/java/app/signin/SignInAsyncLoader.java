/*
 * TaskLoader that produces no value, keeping the set of APIs passed in and a semaphore that starts
 * with zero permits, so a first acquire blocks until something releases.
 */
package app.signin;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

import loader.TaskLoader;

public final class SignInAsyncLoader extends TaskLoader<Void> {
    public final Semaphore semaphore = new Semaphore(0);
    public final Set<com.google.android.gms.common.api.c_2> apis;

    public SignInAsyncLoader(Context context, Set<com.google.android.gms.common.api.c_2> set) {
        super(context);
        apis = set;
    }
}
