/*
 * Glide request-manager tree node that always reports an empty set of descendants. It also has a
 * static main-thread test.
 */
package app.support2;

import android.graphics.Matrix;
import android.os.Looper;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

public class TreeNodeStub implements RequestManagerTreeNode {

    public TreeNodeStub(int unused) {
    }

    @Override
    public Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }

    /**
     * True only when the calling thread's Looper is the main one; a thread with no Looper gets
     * null and so false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void transform(Matrix unused, float dx, float dy, float depth) {
        throw null;
    }
}
