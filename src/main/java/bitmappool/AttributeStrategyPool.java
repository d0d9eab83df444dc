/*
 * A bitmap pool strategy that groups reusable bitmaps by exact width, height and config, leaving
 * storage and eviction order to a GroupedLinkedMap. Lookup keys are Key2 objects taken from a
 * KeyPool. A key goes back to the pool through release when the map already holds an equal one, so
 * it can be reused.
 */
package bitmappool;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

import pool.ObjectPool;

public class AttributeStrategyPool implements BitmapPoolStrategy {

    public static String describe(int width, int height, Bitmap.Config config) {
        // For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
        return "[" + width + "x" + height + "], " + config;
    }

    public static class Key2 implements Poolable {
        public int width;
        public int height;
        public Bitmap.Config config;
        public final KeyPool pool;

        public Key2(KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void release() {
            pool.offer(this);
        }

        @Override
        public boolean equals(Object o) {
            // Config is compared by reference, which works for enum constants. hashCode uses the
            // same three fields, so equal keys hash alike.
            if (o instanceof Key2) {
                Key2 other = (Key2) o;
                return width == other.width
                        && height == other.height
                        && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For example, width 10 and height 20 with a null config hash to 31 * 10 + 20 = 330.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return describe(width, height, config);
        }
    }

    public static class KeyPool extends ObjectPool {
        @Override
        public Poolable create() {
            return new Key2(this);
        }
    }

    public final KeyPool keyPool = new KeyPool();
    public final GroupedLinkedMap<Key2, Bitmap> groups = new GroupedLinkedMap<>();

    @Override
    public String getKey(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // A pooled key may carry an earlier request's fields, so all three are set before the
        // lookup; the map then either keeps the key or releases it.
        Key2 key = (Key2) keyPool.obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        return groups.get(key);
    }

    @Override
    public void put(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();

        Key2 key = (Key2) keyPool.obtain();
        key.width = width;
        key.height = height;
        key.config = config;

        // The bitmap is filed under its own dimensions and config, so only an exact match on all
        // three finds it again.
        groups.put(key, bitmap);
    }

    @Override
    public Bitmap removeLast() {
        // Eviction follows the map's order: the group at the back, the least recently requested,
        // gives up a bitmap first.
        return groups.removeLast();
    }

    @Override
    public String logBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        return describe(width, height, config);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + groups;
    }
}
