package app.database;

/**
 * Forwards the database name and write-ahead-logging setting to delegate. getDelegate returns that
 * same field, so callers reach the wrapped instance directly.
 */
public final class WrappedDatabase implements androidx.sqlite.db.SupportSQLiteOpenHelper, Delegating {
    
    public androidx.sqlite.db.SupportSQLiteOpenHelper delegate;
    public WrapperCallback callback;

    
    
    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    
    
    
    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    // Always throws a NullPointerException.
    @Override
    public void close() {
        throw null;
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate() {
        return delegate;
    }

    // Always throws a NullPointerException.
    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        callback.getClass();
        throw null;
    }

    // Like getWritableDatabase: the one wrapped database serves reads as well.
    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
        return getWritableDatabase();
    }

    
    /** The wrapped database; its members are those of SupportSQLiteDatabase. */
    public abstract static class WrapperCallback implements androidx.sqlite.db.SupportSQLiteDatabase {
    }
}
