/*
 * Stand-in for the Firebase measurement SDK's internal value types, which no registry serves:
 * plain holders of the values analytics converts.
 */
package values;

public class Value {

    /** No value at all, as for a missing entity. */
    public static final Value MISSING = new Value();
    /** An explicit null. */
    public static final Value NULL = new Value();
    /** A string entity that carries no string. */
    public static final Value NO_STRING = new Value();
}
