/*
 * Stand-in for Firebase Performance's metric envelope message (no version of the SDK is served
 * here): it carries one network, trace or gauge metric.
 */
package metrics;

public final class MetricEnvelope {
    public NetworkMetric networkMetric;
    public TraceMetric traceMetric;
    public GaugeMetric gaugeMetric;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setNetworkMetric(MetricEnvelope envelope, NetworkMetric metric) {
        envelope.networkMetric = metric;
    }

    public static void setTraceMetric(MetricEnvelope envelope, TraceMetric metric) {
        envelope.traceMetric = metric;
    }

    public static void setGaugeMetric(MetricEnvelope envelope, GaugeMetric metric) {
        envelope.gaugeMetric = metric;
    }

    public static final class Builder {
        public MetricEnvelope instance = new MetricEnvelope();
        private boolean built;

        /** Before a field is set: an envelope already built is copied, so it stays unchanged. */
        public void prepare() {
            if (built) {
                MetricEnvelope copy = new MetricEnvelope();
                copy.networkMetric = instance.networkMetric;
                copy.traceMetric = instance.traceMetric;
                copy.gaugeMetric = instance.gaugeMetric;
                instance = copy;
                built = false;
            }
        }

        public MetricEnvelope build() {
            built = true;
            return instance;
        }
    }
}
