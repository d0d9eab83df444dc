/*
 * Stand-in for an internal of Google Play services (the served base library keeps it private),
 * under the name the app's files use: b the completion sources still waiting.
 */
package s8;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class z_2 {

    public final Set<TaskCompletionSource> b = Collections.newSetFromMap(new IdentityHashMap<>());
}
