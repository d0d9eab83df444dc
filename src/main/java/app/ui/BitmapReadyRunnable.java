package app.ui;

import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.zenlavio.console.page.wallpaper.WallpaperPage;

import wallpaper.BitmapLoadListener;

/**
 * Run on the UI thread once a wallpaper's full image has loaded: the page keeps the bitmap (what
 * applying or downloading the wallpaper saves) and shows it.
 */
public final class BitmapReadyRunnable implements Runnable {
    public final BitmapLoadListener listener;
    public final Bitmap bitmap;

    public BitmapReadyRunnable(BitmapLoadListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        WallpaperPage page = listener.page;
        page.bitmap = bitmap;
        page.binding.imageView.setImage(ImageSource.bitmap(bitmap));
    }
}
