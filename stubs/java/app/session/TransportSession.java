/*
 * Stand-in for the part of the served datatransport runtime's uploader that a grab-bag kind of the
 * app names (the uploader keeps it private): the work scheduler `queue` that a failed upload is
 * scheduled on again, and the event store its batches are loaded from.
 */
package app.session;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class TransportSession {

    public final WorkScheduler queue;
    public EventStore eventStore;

    public TransportSession(WorkScheduler queue) {
        this.queue = queue;
    }
}
