/*
 * Stand-in for a library internal that app.util.AppUtils copies under this name (its helpers that
 * nothing in the app calls): a plain holder with the members AppUtils names.
 */
package graphics;

public class NodeQueue extends java.util.ArrayDeque<Object> {
    public NodeQueue(int capacity) {
        super(Math.max(capacity, 1));
    }
}
