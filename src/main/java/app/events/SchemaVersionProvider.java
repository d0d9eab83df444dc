/*
 * Supplies the constant 4 as the schema version through javax.inject Provider, with InstanceHolder
 * giving one shared instance; reading SchemaMigrations.MIGRATIONS first makes that class
 * initialize.
 */
package app.events;

import java.util.List;

public final class SchemaVersionProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final SchemaVersionProvider INSTANCE = new SchemaVersionProvider();
    }

    @Override
    public Object get() {
        final List<SchemaMigrations.Migration> migrations = SchemaMigrations.MIGRATIONS;
        return 4;
    }
}
