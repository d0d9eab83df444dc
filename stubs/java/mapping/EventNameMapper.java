/*
 * Stand-in for the analytics connector's table of event names, which no registry serves: the
 * stand-in knows no renamed events, so every name is kept as it is (null: no mapping).
 */
package mapping;

public final class EventNameMapper {

    /** The public name of an internal event name, or null when there is none. */
    public static String mapEventName(String name) {
        return null;
    }
}
