/*
 * Glide listener for the wallpaper page: on success it posts the loaded Bitmap to the page's UI
 * thread through BitmapReadyRunnable, and on failure it does nothing.
 */
package wallpaper;

import android.graphics.Bitmap;

import app.ui.BitmapReadyRunnable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenlavio.console.page.wallpaper.WallpaperPage;

public class BitmapLoadListener implements RequestListener
{

    public final WallpaperPage page;

    public BitmapLoadListener(WallpaperPage page)
    {
        this.page = page;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource)
    {
        // Returning false here and in onResourceReady lets Glide continue its normal handling of
        // the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
    {
        Bitmap image = (Bitmap) resource;
        page.runOnUiThread(new BitmapReadyRunnable(this, image));
        return false;
    }
}
