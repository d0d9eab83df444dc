/*
 * Maps one input to one output according to a kind fixed by the constructor. Kind 0 forwards a
 * String to an ad result listener and returns null. Kind 1 passes a fragment through only when the
 * account manager reports the captured context as verified.
 */
package com.zenlavio.console.adUtils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.auth.ConsoleAccountManager;
import liveevent.EventBus;
import app.core.error.NullContextException;

import java.util.function.Function;

public final class DispatchFunction implements Function {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object object) {
        int kind = this.kind;
        // Starts as null, so the denial path and the exception path both end up returning null.
        Fragment fragment = null;
        switch (kind) {
            case 0:
                ((NativeAdManager.AdResultListener) this.target).onResult2((String) object);
                return null;
            default:
                {
                    Context ctx = (Context) this.target;
                    Fragment candidate = (Fragment) object;
                    // Kind 1 returns the fragment only when access is allowed. A denial posts
                    // event 6 and returns null, and a NullContextException also returns null.
                    try {
                        // the fragment is only handed out when access is allowed
                        if (ConsoleAccountManager.getInstance().isVerified(ctx)) {
                            fragment = candidate;
                        } else {
                            EventBus.post(6, Boolean.TRUE);
                        }
                    } catch (NullContextException e) {
                        e.printStackTrace();
                    }
                    return fragment;
                }
        }
    }

    public DispatchFunction(Context target) {
        kind = 1;
        this.target = target;
    }

    public DispatchFunction(NativeAdManager.AdResultListener target) {
        kind = 0;
        this.target = target;
    }
}
