/*
 * Stand-in for a library internal that app.util.AppUtils copies under this name (its helpers that
 * nothing in the app calls): a plain holder with the members AppUtils names.
 */
package graphics;

import app.support2.TreeNodeStub;

public class DefaultNode extends TreeNodeStub {
    public DefaultNode() {
        super(0);
    }
}
