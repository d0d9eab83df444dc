/*
 * Immutable value holding a stored event's row id, its transport context and its payload, and
 * rejecting a null context or event when constructed. Equality and hashing both cover exactly
 * these three fields, so two instances with the same id, context and event compare equal and hash
 * alike.
 */
package app.events;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;

public final class PersistedEventValue extends PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEventValue(final long id, final TransportContext transportContext, final EventInternal event) {
        this.id = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public EventInternal event() {
        return this.event;
    }

    @Override
    public long eventId() {
        return this.id;
    }

    @Override
    public TransportContext transportContext() {
        return this.transportContext;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PersistedEvent through its accessors, not just this class, so other
        // implementations carrying the same three values count as equal.
        if (o instanceof PersistedEvent) {
            final PersistedEvent that = (PersistedEvent) o;
            return this.id == that.eventId()
                    && this.transportContext.equals(that.transportContext())
                    && this.event.equals(that.event());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // Folds the 64-bit id into an int by xoring its high and low halves; for id 2^32 + 5 this
        // gives 5 xor 1 = 4.
        h ^= (int) (this.id ^ this.id >>> 32);
        h *= 1000003;
        h ^= this.transportContext.hashCode();
        h *= 1000003;
        h ^= this.event.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext
                + ", event=" + this.event + "}";
    }
}
