/*
 * Registers a MappedEventForwarder with the measurement SDK, so that events whose names are in
 * allowedEvents reach the given connector listener with code 2.
 */
package analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;
import java.util.Set;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventFilterRegistry {

    public final AnalyticsConnector.AnalyticsConnectorListener listener;
    /**
     * Starts empty, so the forwarder drops every event until names are added here.
     */
    public final Set<String> allowedEvents;

    /**
     * The listener is the connector's listener that the forwarder hands events to.
     */
    public EventFilterRegistry(AppMeasurementSdk analyticsSource, AnalyticsConnector.AnalyticsConnectorListener listener) {
        this.listener = listener;
        analyticsSource.registerOnMeasurementEventListener(new MappedEventForwarder(this));

        this.allowedEvents = new HashSet<String>();
    }
}
