/*
 * Holds the state behind the wallpaper page: a paged wallpaper feed, the current wallpaper and an
 * observable boolean flag. When the feed yields a usable first item, FirstWallpaperObserver calls
 * applyWallpaper. That call publishes the item, adds rating time and starts an ExistenceCheckTask.
 * The task checks off the main thread whether the image is already saved, then hands that result
 * and the flag to MainTaskDispatcher.
 */
package wallpaper;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import net.ellazo.ApiLiveData;
import app.billing.model.ExtendedPagedResponse;
import app.billing.model.ResourceMessage;
import app.media2.EventRelay;
import app.media2.MediaQueries;
import app.state.UserRequirement;
import com.zenlavio.console.activity.main.MainTaskDispatcher;
import com.zenlavio.console.helper.MarketRatingHelper;
import com.zenlavio.console.object.Wallpaper;
import text.StringFormat;
import text.TextEllipsizer;

import java.lang.ref.WeakReference;

public class WallpaperRepository
{

    public final MediatorLiveData<Wallpaper> currentWallpaper = new MediatorLiveData<>();
    public final MutableLiveData<ObservableBoolean> favorite =
            new MutableLiveData<>(new ObservableBoolean(false));

    /**
     * Held weakly so the repository does not keep the content resolver reachable; the check task
     * skips the media query once the reference is cleared.
     */
    public WeakReference<ContentResolver> resolverRef;
    public final ApiLiveData<ExtendedPagedResponse<Wallpaper, Void>> wallpapers;

    public WallpaperRepository(Application application)
    {
        resolverRef = new WeakReference<>(application.getContentResolver());

        wallpapers = new ApiLiveData<>(UserRequirement.NONE, true, (ResourceMessage) null, 13, true);

        currentWallpaper.addSource(wallpapers, new FirstWallpaperObserver(this, 0));
    }

    public final void applyWallpaper(Wallpaper wallpaper)
    {
        // setValue and AsyncTask.execute both have to be called on the main thread, so
        // applyWallpaper must be called from there.
        currentWallpaper.setValue(wallpaper);

        MarketRatingHelper.addRatingTime(1);

        AsyncTask<Wallpaper, Void, Void> existenceCheckTask = new ExistenceCheckTask(
                resolverRef, new FirstWallpaperObserver(this, 1));
        existenceCheckTask.execute(wallpaper);
    }

    public static class ExistenceCheckTask extends AsyncTask<Wallpaper, Void, Void>
    {
        public final ExistenceCallback callback;
        public WeakReference<ContentResolver> resolverRef;

        public ExistenceCheckTask(
                WeakReference<ContentResolver> resolverRef,
                ExistenceCallback callback)
        {
            this.callback = callback;
            this.resolverRef = resolverRef;
        }

        @Override
        public Void doInBackground(Wallpaper... params)
        {
            Wallpaper wallpaper = params[0];

            // Wallpapers without a full image URL skip the check, and the flag is left unchanged.
            if(wallpaper.getImageUrlFull() != null)
            {
                ContentResolver resolver = resolverRef.get();
                String wallpaperName = TextEllipsizer.wallpaperFileName(wallpaper);
                String imageFile = StringFormat.concat(wallpaperName, ".jpg");

                boolean isInGallery;
                // From API 29 on, the saved image is looked up in MediaStore by title rather than
                // by file path; a cleared resolver or a null cursor counts as not saved.
                if(Build.VERSION.SDK_INT >= 29)
                {
                    isInGallery = false;
                    if(resolver != null)
                    {
                        EventRelay selection = MediaQueries
                                .buildTitleSelection(wallpaperName);

                        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                new String[] {MediaStore.MediaColumns.TITLE},
                                (String) selection.target, (String[]) selection.delegate, null);

                        if(cursor != null)
                        {
                            try
                            {
                                // Any row matching the title selection means the image is already
                                // in the gallery.
                                isInGallery = cursor.moveToNext();
                            }
                            catch (Throwable throwable)
                            {
                                // On failure the cursor is closed, any error from close is
                                // swallowed, and the original throwable is rethrown so it is not
                                // masked.
                                try
                                {
                                    cursor.close();
                                }
                                catch (Throwable closeError)
                                {
                                }
                                throw throwable;
                            }
                        }

                        if(cursor != null)
                        {
                            cursor.close();
                        }
                    }
                }
                else
                {
                    // Below API 29 the check tests whether the expected .jpg file exists; for
                    // example, name "abc" is tested as "abc.jpg".
                    isInGallery = TextEllipsizer.fileFor(imageFile).exists();
                }

                // The callback is cast to FirstWallpaperObserver, and its repository's flag goes
                // to MainTaskDispatcher kind 12 together with the check result.
                ObservableBoolean oldValue = ((FirstWallpaperObserver)callback)
                        .repository.favorite.getValue();
                MainTaskDispatcher dispatcher = new MainTaskDispatcher(isInGallery, 12);
                if(oldValue != null)
                {
                    dispatcher.handle(oldValue);
                }
            }
            return null;
        }

        public interface ExistenceCallback { }
    }
}
