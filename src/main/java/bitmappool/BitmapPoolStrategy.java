/*
 * The contract for keying, sizing, storing, retrieving and evicting pooled bitmaps, and for
 * formatting them for logs.
 */
package bitmappool;

import android.graphics.Bitmap;

public interface BitmapPoolStrategy {
    String getKey(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);
}
