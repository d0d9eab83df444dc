package app.database;

/**
 * Subclasses supply bind. Every insert variant borrows one shared statement and releases it in
 * finally, even when bind or l0 throws.
 */
public abstract class EntityInsertionAdapter<T> extends SharedStatement {

    public EntityInsertionAdapter(androidx.room.f_2 database) {
        super(database);
    }

    
    public abstract void bind(e1.e_2 statement, T entity);

    
    public final void insert(T entity) {
        
        e1.e_2 statement = acquire();
        try {
            bind(statement, entity);
            statement.l0();
        } finally {
            release(statement);
        }
    }

    public final long insertAndReturnId(T entity) {
        
        e1.e_2 statement = acquire();
        try {
            bind(statement, entity);
            return statement.l0();
        } finally {
            release(statement);
        }
    }

    /**
     * One statement serves all entities and is rebound for each. An empty iterable acquires and
     * releases without binding. If one entity throws, the earlier ones have already run.
     */
    public final void insertAll(Iterable<? extends T> entities) {
        e1.e_2 statement = acquire();
        try {
            for (T entity : entities) {
                bind(statement, entity);
                statement.l0();
            }
        } finally {
            release(statement);
        }
    }
}
