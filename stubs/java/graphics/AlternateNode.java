/*
 * Stand-in for a library internal that app.util.AppUtils copies under this name (its helpers that
 * nothing in the app calls): a plain holder with the members AppUtils names.
 */
package graphics;

import app.support2.TreeNodeStub;

public class AlternateNode extends TreeNodeStub {
    public AlternateNode() {
        super(1);
    }
}
