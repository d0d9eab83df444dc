package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class ParamEventForwarder implements AppMeasurementSdk.OnEventListener {

    public final EventSubscription sink;

    /**
     * Forwards events whose origin is non-null and not "crash" and whose name is not excluded. It
     * sends the name, timestamp and params Bundle with code 3, to the subscription's listener.
     */
    @Override
    public final void onEvent(String key, String message, Bundle params, long timestampInMillis) {
        if (key != null && !key.equals("crash") && !ExcludedEvents.names.contains(message)) {
            Bundle eventData = new Bundle();
            eventData.putString("name", message);
            eventData.putLong("timestampInMillis", timestampInMillis);
            eventData.putBundle("params", params);
            EventSubscription eventSubscription = this.sink;
            ((AnalyticsConnector.AnalyticsConnectorListener) eventSubscription.listener).onMessageTriggered(3, eventData);
        }
    }

    public ParamEventForwarder(EventSubscription eventSubscription) {
        this.sink = eventSubscription;
    }
}
