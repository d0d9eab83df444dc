/*
 * Stand-in for an SDK's internal event source (events, as the files name it), which no registry
 * serves under this name: only the listener type (events and errors) that the app's shared instances implement.
 */
package events;

public final class EventSource {

    private EventSource() {
    }

    public interface Listener<T> {
        void onEvent(Event event);

        void onError(Exception exception);
    }
}
