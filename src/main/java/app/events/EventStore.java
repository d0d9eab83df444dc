package app.events;

import java.io.Closeable;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;

/**
 * Being Closeable, a store can be used in try-with-resources.
 */
public interface EventStore extends Closeable {
    /** The encoding of an event payload stored without one. */
    Encoding ENCODING = Encoding.of("proto");

    Iterable<PersistedEvent> loadEvents(final TransportContext p0);

    Iterable<TransportContext> loadContexts();

    long countEvents(final TransportContext p0);

    void delete(final Iterable<PersistedEvent> p0);

    int getCount();

    boolean hasPendingEvents(final TransportContext p0);

    void recordSent(final Iterable<PersistedEvent> p0);

    PersistedEvent persist(final TransportContext p0, final EventInternal p1);

    void setNextCallTime(final TransportContext p0, final long p1);

    /** One step run against the store's database (or a cursor of it), giving the step's result. */
    interface Function {
        Object apply(Object obj);
    }
}
