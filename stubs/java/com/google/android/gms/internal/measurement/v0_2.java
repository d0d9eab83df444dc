/*
 * Stand-in for an internal of the Firebase measurement SDK, which no registry serves, under the
 * name the app's files use: a reader of the settings provider; a its context.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class v0_2 {

    public final Context a;

    public v0_2(Context context) {
        this.a = context;
    }
}
