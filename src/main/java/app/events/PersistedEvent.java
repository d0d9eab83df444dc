package app.events;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.EventInternal;

/**
 * An event as the event store keeps it: its row id, its transport context and the event.
 */
public abstract class PersistedEvent {
    public abstract long eventId();

    public abstract TransportContext transportContext();

    public abstract EventInternal event();
}
