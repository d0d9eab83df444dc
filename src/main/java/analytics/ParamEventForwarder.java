package analytics;

import android.os.Bundle;

import measurement.AnalyticsSource;
import sink.EventSink;

public final class ParamEventForwarder implements AnalyticsSource.AnalyticsListener {

    public final EventSubscription sink;

    /**
     * Forwards events whose origin is non-null and not "crash" and whose name is not excluded. It
     * sends the name, timestamp and params Bundle with code 3, and the subscription's listener
     * must be an EventSink.
     */
    @Override
    public final void onEvent(String key, String message, Bundle params, long timestampInMillis) {
        if (key != null && !key.equals("crash") && !ExcludedEvents.names.contains(message)) {
            Bundle eventData = new Bundle();
            eventData.putString("name", message);
            eventData.putLong("timestampInMillis", timestampInMillis);
            eventData.putBundle("params", params);
            EventSubscription eventSubscription = this.sink;
            ((EventSink) eventSubscription.listener).dispatch(3, eventData);
        }
    }

    public ParamEventForwarder(EventSubscription eventSubscription) {
        this.sink = eventSubscription;
    }
}
