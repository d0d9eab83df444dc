package app.flush;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import app.events.EventStore;

/**
 * Schedules an upload for every transport context that the store holds events of.
 */
public final class EventFlusher {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public EventFlusher(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
