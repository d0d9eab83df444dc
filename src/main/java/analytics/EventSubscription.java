/*
 * Registers a ParamEventForwarder with the measurement SDK, so that the given listener receives
 * each event that has a non-null origin other than "crash" and a name that is not excluded.
 */
package analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventSubscription {

    public EventSubscription(AppMeasurementSdk analyticsSource, AnalyticsConnector.AnalyticsConnectorListener eventListener) {
        this.listener = eventListener;
        analyticsSource.registerOnMeasurementEventListener(new ParamEventForwarder(this));
    }

    public final AnalyticsConnector.AnalyticsConnectorListener listener;

}
