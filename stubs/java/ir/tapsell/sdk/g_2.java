/*
 * Stand-in for an internal of the Tapsell ad SDK (ir.tapsell.sdk), which no registry serves, under
 * the name the app's files use: f.a() answers the extra user info the SDK sends with its requests,
 * one per process.
 */
package ir.tapsell.sdk;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.UserExtraInfo;

public final class g_2 {

    public static final g_2 f = new g_2();

    private final UserExtraInfo info = new UserExtraInfo();

    private g_2() {
    }

    public UserExtraInfo a() {
        return info;
    }
}
