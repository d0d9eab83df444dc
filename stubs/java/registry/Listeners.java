/*
 * Stand-in for an SDK's internal listener registry (registry, as the files name it), which no
 * registry serves under this name: the listener used when none is given, which ignores events and errors.
 */
package registry;

import events.Event;
import events.EventSource;

public final class Listeners {

    public static final EventSource.Listener<Object> defaultListener = new EventSource.Listener<Object>() {
        @Override
        public void onEvent(Event event) {
        }

        @Override
        public void onError(Exception exception) {
        }
    };

    private Listeners() {
    }
}
