package pool;

import java.util.ArrayDeque;
import java.util.Queue;

import bitmappool.Poolable;

/**
 * Keeps up to MAX_SIZE released objects for reuse; obtain hands one back out, or a new one from
 * create when none is kept.
 */
public abstract class ObjectPool {
    public static final int MAX_SIZE = 20;
    public final Queue<Poolable> queue = new ArrayDeque<>(MAX_SIZE);

    public abstract Poolable create();

    public Poolable obtain() {
        Poolable result = queue.poll();
        return result != null ? result : create();
    }

    public void offer(Poolable item) {
        if (queue.size() < MAX_SIZE) {
            queue.offer(item);
        }
    }
}
