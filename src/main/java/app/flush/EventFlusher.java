package app.flush;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import app.events.EventStore;

/**
 * Schedules an upload for every transport context that the store holds events of.
 */
public final class EventFlusher {
    public final Executor executor;
    public final EventStore store;
    public final WorkScheduler scheduler;
    /** The scheduling runs as a critical section of the store's guard (tasks.TaskRunnable type 11). */
    public final SynchronizationGuard guard;

    public EventFlusher(Executor executor, EventStore store, WorkScheduler scheduler, SynchronizationGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
