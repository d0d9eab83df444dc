package app.events.schema;

/**
 * The column names of one event table query, in the order the cursor gives them.
 */
public final class EventColumns {
    public final String[] names;

    public EventColumns(String... names) {
        this.names = names;
    }
}
