package app.support2;

import android.os.Looper;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.shapes.Matrix;

public class TreeNodeStub implements RequestManagerTreeNode {

    public TreeNodeStub(int unused) {
    }

    public static final boolean isMainThread() {
        // myLooper() returns null on a thread without a Looper, so that thread counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void transform(Matrix unused, float dx, float dy, float depth) {
        // Always throws NullPointerException.
        throw null;
    }
}
