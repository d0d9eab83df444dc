/*
 * Stand-in for an internal of the Firebase datatransport runtime, under the name the app's files
 * use: a creation context, a context with its clock pair.
 */
package x7;

import android.content.Context;

public class g_2 {

    public final Context context;
    public final e_2 clocks;

    public g_2(Context context, e_2 clocks) {
        this.context = context;
        this.clocks = clocks;
    }
}
