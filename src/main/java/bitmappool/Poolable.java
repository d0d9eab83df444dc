package bitmappool;

/**
 * A pooled object that goes back to the pool it came from once its holder is done with it.
 */
public interface Poolable {
    void release();
}
