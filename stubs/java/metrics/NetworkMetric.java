/*
 * Stand-in for Firebase Performance's NetworkMetric message (no version of the SDK is served here):
 * a measured network request, handed on whole.
 */
package metrics;

public final class NetworkMetric {
}
