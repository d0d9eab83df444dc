package analytics;

import android.os.Bundle;

import java.util.Set;

import mapping.EventNameMapper;
import measurement.AnalyticsSource;
import sink.EventSink;

/**
 * Forwards only allowed events to the registry's listener with code 2. The name is passed through
 * EventNameMapper, and parameters and timestamp are dropped.
 */
public final class MappedEventForwarder implements AnalyticsSource.AnalyticsListener {

    public final EventFilterRegistry filter;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        if (!this.filter.allowedEvents.contains(name)) {
            return;
        }
        Bundle data = new Bundle();
        Set<String> excluded = ExcludedEvents.names;
        String mappedName = EventNameMapper.mapEventName(name);
        // fall back to the original name when there is no mapping
        data.putString("events", mappedName != null ? mappedName : name);
        // The registry's listener must be an EventSink, or this cast throws ClassCastException.
        EventSink eventSink = (EventSink) this.filter.listener;

        eventSink.dispatch(2, data);
    }

    public MappedEventForwarder(EventFilterRegistry filter) {

        this.filter = filter;
    }
}
