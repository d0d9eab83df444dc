/*
 * Receives measurement events from the SDK and passes each allowed event's mapped name to the
 * registry's listener in a Bundle.
 */
package analytics;

import android.os.Bundle;

import java.util.Set;

import mapping.EventNameMapper;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class MappedEventForwarder implements AppMeasurementSdk.OnEventListener {

    public final EventFilterRegistry filter;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        // The allowed set starts empty, so nothing passes until names are added to it.
        if (!this.filter.allowedEvents.contains(name)) {
            return;
        }
        Bundle data = new Bundle();
        Set<String> excluded = ExcludedEvents.names;
        String mappedName = EventNameMapper.mapEventName(name);
        // fall back to the original name when there is no mapping
        data.putString("events", mappedName != null ? mappedName : name);
        // The registry's listener receives the event with code 2.
        AnalyticsConnector.AnalyticsConnectorListener eventSink = (AnalyticsConnector.AnalyticsConnectorListener) this.filter.listener;

        // Only the name is sent; the event's params and timestamp are not forwarded.
        eventSink.onMessageTriggered(2, data);
    }

    public MappedEventForwarder(EventFilterRegistry filter) {

        this.filter = filter;
    }
}
