/*
 * Stand-in for Firebase Performance's GaugeMetric message (no version of the SDK is served here):
 * a gauge reading (memory, CPU), handed on whole.
 */
package metrics;

public final class GaugeMetric {
}
