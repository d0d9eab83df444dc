package app.database;

/**
 * Implemented by wrappers to expose the instance their calls are forwarded to.
 */
public interface Delegating {
    
    androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate();
}
