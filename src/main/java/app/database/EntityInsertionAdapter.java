/*
 * Turns entities into insert executions on a statement borrowed from SharedStatement. Subclasses
 * decide only how an entity maps onto the statement's parameters.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Subclasses supply bind. Every insert variant borrows one shared statement and releases it in
 * finally, even when bind or executeInsert throws.
 */
public abstract class EntityInsertionAdapter<T> extends SharedStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    
    public final void insert(T entity) {
        
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final long insertAndReturnId(T entity) {
        
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            // Returns the row id given by executeInsert for this single entity.
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /**
     * One statement serves every entity, and each bind overwrites the previous entity's
     * parameters. An empty iterable acquires and releases without executing. If one insert throws,
     * earlier rows stay inserted, since no rollback happens here.
     */
    public final void insertAll(Iterable<? extends T> entities) {
        SupportSQLiteStatement statement = acquire();
        try {
            for (T entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
