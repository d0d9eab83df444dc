/*
 * Stand-in for Firebase Performance's metric transport (not served): the service is not reached,
 * dispatched metrics are kept in memory with the app state they were taken in.
 */
package app.perf;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MetricDispatcher {
    public static final PerfLogger logger = new PerfLogger("MetricDispatcher");

    /** The metrics dispatched so far, in order: metric, then app state. */
    public final List<Object[]> dispatched = new CopyOnWriteArrayList<>();

    public void dispatch(Object metric, Object appState) {
        dispatched.add(new Object[]{metric, appState});
    }
}
