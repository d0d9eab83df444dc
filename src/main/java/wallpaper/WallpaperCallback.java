/*
 * Routes change notifications and wallpaper-use events from a WallpaperPage to one of several
 * handlers, chosen by the kind number fixed at construction. In onChanged, kind 0 pushes an
 * ObservableBoolean into the binding's loading state, while any other kind stores a new Wallpaper
 * on the page, rebinds it, logs a screen view and starts a bitmap preload. In onWallpaperUsed,
 * kind 2 only updates the rating time and the result, while other kinds also hand the repository
 * to a dispatcher and log an analytics event. The page's wallpaper, binding and preloadTask fields
 * are shared state read and written here.
 */
package wallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import ir.tapsell.plus.AppHelpers;
import app.dialog.ActionDialog;
import app.glide.GlideRequestManager;
import app.media2.WallpaperSaveTask;
import app.util2.AppHelper;

import com.bumptech.glide.Glide;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.MainTaskDispatcher;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.image.AppRequestBuilder;
import com.zenlavio.console.object.Wallpaper;
import com.zenlavio.console.page.wallpaper.WallpaperPage;

/**
 * Any kind other than 0 takes the wallpaper branch of onChanged, and any kind other than 2 takes
 * the full branch of onWallpaperUsed.
 */
public final class WallpaperCallback implements Observer, ActionDialog.ActionListener, WallpaperSaveTask.SaveCallback
{
    // selects which page event this instance handles
    public final int kind;
    public final WallpaperPage page;

    public WallpaperCallback(WallpaperPage page, int kind)
    {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void onChanged(Object obj)
    {
        // Kind 0 expects obj to be an ObservableBoolean and every other kind expects a Wallpaper,
        // so a payload of the wrong type throws ClassCastException at the cast.
        switch (kind)
        {
            case 0:
                WallpaperPage page = (WallpaperPage) this.page;
                ObservableBoolean isFavorite = (ObservableBoolean) obj;
                // static read of the page's flag; the value is unused
                int pageFlag = WallpaperPage.DEFAULT_FLAG;
                // A null payload is ignored and the binding keeps its current loading state.
                if(isFavorite != null)
                {
                    page.binding.setLoading(isFavorite);
                    // executePendingBindings applies the new value at once rather than on the next
                    // frame.
                    page.binding.executePendingBindings();
                }
                break;
            default:
                WallpaperPage controlPage = (WallpaperPage) this.page;
                Wallpaper wallpaper = (Wallpaper) obj;
                // static read of the page's flag; the value is unused
                int wallpaperFlag = WallpaperPage.DEFAULT_FLAG;
                if(wallpaper != null)
                {
                    // The field is set first so the logging and image request below read the new
                    // wallpaper from the page.
                    controlPage.wallpaper = wallpaper;
                    controlPage.binding.setWallpaper(wallpaper);
                    controlPage.binding.executePendingBindings();

                    if(controlPage.wallpaper != null)
                    {
                        // For a game named Chess, the screen name is wp_Chess.
                        String pageName = "wp_" + controlPage.wallpaper.getGameName();
                        String pageCategory = "Wallpapers";
                        AppHelper.logScreenView(pageName, pageCategory, controlPage);
                    }

                    // The request is built with its listener attached here and then handed to the
                    // preload task instead of being started directly.
                    AppRequestBuilder<Bitmap> glide = ((GlideRequestManager) Glide.with(controlPage))
                            .asBitmap().load(controlPage.wallpaper.getImageUrlFull());
                    BitmapLoadListener listener = new BitmapLoadListener(controlPage);
                    glide = glide.addListener(listener);

                    // Any earlier preload is cancelled before the new one is stored, so
                    // preloadTask tracks only the newest wallpaper's load.
                    final AsyncTask preloadTask = controlPage.preloadTask;
                    if(preloadTask != null)
                    {
                        preloadTask.cancel(true);
                    }
                    WallpaperPage.ImagePreloadTask newPreloadTask = new WallpaperPage.ImagePreloadTask(null);
                    controlPage.preloadTask = newPreloadTask;
                    newPreloadTask.execute(new AppRequestBuilder[] {glide});

                }
                break;
        }
    }

    @Override
    public void onWallpaperUsed()
    {
        switch (kind)
        {
            case 2:
                WallpaperPage controlPage = this.page;
                // static read of the page's flag; the value is unused
                int resultFlag = WallpaperPage.DEFAULT_FLAG;
                // This branch passes 4 where the default branch passes 3.
                MarketRatingHelper.addRatingTime(4);

                controlPage.setResult(Activity.RESULT_FIRST_USER);
                break;

            default:
                WallpaperPage page = this.page;

                // The dispatcher is created either way but only handles the repository when
                // getValue returns non-null.
                WallpaperRepository wallpaperRepository = page.viewModel.repository.getValue();
                MainTaskDispatcher dispatcher = new MainTaskDispatcher(true, 13);
                if(wallpaperRepository != null)
                {
                    dispatcher.handle(wallpaperRepository);
                }
                MarketRatingHelper.addRatingTime(3);
                page.setResult(Activity.RESULT_FIRST_USER);

                // page.wallpaper is read without a null check, so this depends on the wallpaper
                // branch of onChanged having stored one.
                int wallpaperId = page.wallpaper.getWallpaperId();
                String gameName = page.wallpaper.getGameName();
                // When analytics is null, only the event is skipped; the rating time and result
                // above are already set. For wallpaper 7 of game Chess, item_id comes from
                // wpUs_7(Chess).
                if(MainApplication.analytics != null)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", AppHelpers.paramValue("wpUs_" + wallpaperId + "(" + gameName + ")"));
                    bundle.putString("item_category", AppHelpers.paramValue(gameName + " (wallpapersUse)"));
                    MainApplication.analytics.logEvent("view_item", bundle);
                }
        }
    }
}
