/*
 * Owns one WallpaperRepository per view model and exposes its current wallpaper and flag through
 * switchMap, so observers follow whichever repository the LiveData holds. When the view model is
 * cleared, TaskDispatcher.DISPATCHER_12 runs its action on that repository.
 */
package wallpaper;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.dispatch.TaskDispatcher;
import com.zenlavio.console.object.Wallpaper;

public class WallpaperViewModel extends AndroidViewModel
{
    public final MutableLiveData<WallpaperRepository> repository;
    public final LiveData<Wallpaper> wallpaper;
    public final LiveData<ObservableBoolean> favorite;

    public WallpaperViewModel(Application application)
    {
        super(application);
        repository = new MutableLiveData<>(new WallpaperRepository(application));
        wallpaper = Transformations.switchMap(repository, source -> source.currentWallpaper);
        favorite = Transformations.switchMap(repository, source -> source.favorite);
    }

    @Override
    public void onCleared()
    {
        WallpaperRepository wallpaperRepository = repository.getValue();
        TaskDispatcher dispatcher = TaskDispatcher.DISPATCHER_12;
        // A null repository value is skipped, so the dispatcher never receives null.
        if(wallpaperRepository != null)
        {
            dispatcher.runAction(wallpaperRepository);
        }
    }
}
