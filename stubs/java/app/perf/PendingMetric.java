/*
 * Stand-in for Firebase Performance's queued metric (not served): a metric and the app state it
 * was taken in, waiting to be dispatched.
 */
package app.perf;

public final class PendingMetric {
    public final Object metric;
    public final Object appState;

    public PendingMetric(Object metric, Object appState) {
        this.metric = metric;
        this.appState = appState;
    }
}
