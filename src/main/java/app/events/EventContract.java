package app.events;

/**
 * What an upload's request step implements (TaskDispatcher type 24), and the metadata row that a
 * cursor of event_metadata gives.
 */
public final class EventContract {
    private EventContract() {
    }

    /** One step of a request: takes the request and gives its outcome. */
    public interface Listener {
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
