/*
 * Stand-in for the part of the served datatransport runtime's default scheduler that a grab-bag
 * kind of the app names (the scheduler keeps it private): the event store an event is persisted in
 * and the work scheduler its upload is scheduled on.
 */
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class EventScheduler {

    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
