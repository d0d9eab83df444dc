package app.events;

/**
 * The event database's schema version, that SchemaMigrations brings a database to.
 */
public final class EventSchemaManager {
    public final int schemaVersion;

    public EventSchemaManager(int schemaVersion) {
        this.schemaVersion = schemaVersion;
    }
}
