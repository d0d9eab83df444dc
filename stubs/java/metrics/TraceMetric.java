/*
 * Stand-in for Firebase Performance's TraceMetric message (no version of the SDK is served here):
 * a timed trace, handed on whole.
 */
package metrics;

public final class TraceMetric {
}
