/*
 * Stand-in for an SDK's internal event type (events, as the files name it), which no registry
 * serves under this name: what an EventSource hands its listeners. No member of it is called.
 */
package events;

public class Event {
}
