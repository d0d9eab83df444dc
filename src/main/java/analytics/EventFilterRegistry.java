package analytics;

import connector.EventBus;

import java.util.HashSet;
import java.util.Set;

import measurement.AnalyticsSource;

public final class EventFilterRegistry {

    public final EventBus.EventBusListener listener;
    /**
     * Starts empty, so nothing is forwarded until names are added.
     */
    public final Set<String> allowedEvents;

    /**
     * The listener must be an EventSink, because the forwarder casts it before dispatching.
     */
    public EventFilterRegistry(AnalyticsSource analyticsSource, EventBus.EventBusListener listener) {
        this.listener = listener;
        analyticsSource.registerOnEventListener(new MappedEventForwarder(this));

        this.allowedEvents = new HashSet<String>();
    }
}
