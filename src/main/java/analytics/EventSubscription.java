package analytics;

import connector.EventBus;

import measurement.AnalyticsSource;

public final class EventSubscription {

    /**
     * Assigns the listener before registering the forwarder, so it is set before any event can be
     * delivered.
     */
    public EventSubscription(AnalyticsSource analyticsSource, EventBus.EventBusListener eventListener) {
        this.listener = eventListener;
        analyticsSource.registerOnEventListener(new ParamEventForwarder(this));
    }

    public final EventBus.EventBusListener listener;

}
