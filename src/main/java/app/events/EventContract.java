package app.events;

import app.events.schema.EventColumns;

/**
 * What the event store's readers and request steps implement (TaskDispatcher types 24 and 29),
 * and the metadata row that a cursor of event_metadata gives.
 */
public final class EventContract {
    /** The columns read from event_metadata: the grouping id, then the row's name and value. */
    public static final EventColumns DEFAULT_COLUMNS = new EventColumns("event_id", "name", "value");

    private EventContract() {
    }

    /** One step of a request: takes the request and gives its outcome. */
    public interface Listener {
        Object apply(Object obj);
    }

    /** Reads a cursor (or another source) into the caller's result. */
    public interface Reader {
        Object apply(Object obj);
    }

    /** One name/value metadata pair of an event; eventId is null while it sits under its id. */
    public static final class EventRow {
        public final String name;
        public final String value;
        public final Long eventId;

        public EventRow(String name, String value, Long eventId) {
            this.name = name;
            this.value = value;
            this.eventId = eventId;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof EventRow)) {
                return false;
            }
            EventRow that = (EventRow) o;
            return java.util.Objects.equals(name, that.name) && java.util.Objects.equals(value, that.value)
                    && java.util.Objects.equals(eventId, that.eventId);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(name, value, eventId);
        }
    }
}
