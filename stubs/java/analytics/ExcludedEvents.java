/*
 * Stand-in for the analytics connector's set of event names it never forwards, which no registry
 * serves: the stand-in excludes none.
 */
package analytics;

import java.util.Collections;
import java.util.Set;

public final class ExcludedEvents {
    public static final Set<String> names = Collections.emptySet();
}
