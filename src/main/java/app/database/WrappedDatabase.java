package app.database;

/**
 * Forwards the database name and write-ahead-logging setting to delegate. getDelegate returns that
 * same field, so callers reach the wrapped instance directly.
 */
public final class WrappedDatabase implements e1.b_2, Delegating {
    
    public e1.b_2 delegate;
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
    public e1.b_2 getDelegate() {
        return delegate;
    }

    // Always throws a NullPointerException.
    @Override
    public e1.a_2 k0() {
        callback.getClass();
        throw null;
    }

    
    public static final class WrapperCallback implements e1.a_2 {
    }
}
