package wallpaper;

import androidx.lifecycle.Observer;

import net.ellazo.ApiResource;
import app.billing.model.ExtendedPagedResponse;
import com.zenlavio.console.object.Wallpaper;

/**
 * Used both as the LiveData source observer and as the existence-check callback.
 */
public final class FirstWallpaperObserver implements Observer, WallpaperRepository.ExistenceCheckTask.ExistenceCallback
{
    public final WallpaperRepository repository;

    /**
     * kind is accepted but ignored.
     */
    public FirstWallpaperObserver(WallpaperRepository repository, int kind)
    {
        this.repository = repository;
    }

    @Override
    public void onChanged(Object obj)
    {
        ApiResource resource = (ApiResource) obj;
        // Only a successful, non-empty response whose first item has a nonzero id is applied;
        // anything else leaves the current wallpaper unchanged.
        if(resource != null && resource.isSuccess()
                && ((ExtendedPagedResponse)resource.data).getItems().size() > 0
                    && ((Wallpaper) ((ExtendedPagedResponse) resource.data).getItems().get(0)).getWallpaperId() != 0)
        {
            repository.applyWallpaper((Wallpaper) (
                    (ExtendedPagedResponse) resource.data).getItems().get(0));
        }
    }

}
