package app.database;

/**
 * Implemented by wrappers to expose the instance their calls are forwarded to.
 */
public interface Delegating {
    
    e1.b_2 getDelegate();
}
