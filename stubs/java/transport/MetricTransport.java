/*
 * Stand-in for Firebase Performance's transport of metrics (no version of the SDK is served here,
 * and its server can't be had): each envelope is kept in memory with the app state it was taken
 * in.
 */
package transport;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import metrics.AppState;
import metrics.MetricEnvelope;

public final class MetricTransport {
    public static final Logger logger = new Logger();

    public final List<MetricEnvelope> envelopes = new ArrayList<>();
    public final List<AppState> states = new ArrayList<>();

    public synchronized void enqueue(MetricEnvelope.Builder builder, AppState state) {
        envelopes.add(builder.build());
        states.add(state);
        logger.debug("Metric queued in state " + state);
    }
}
