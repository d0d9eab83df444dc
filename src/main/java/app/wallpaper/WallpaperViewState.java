package app.wallpaper;

import androidx.lifecycle.v_2;

import com.zenlavio.console.object.Wallpaper;

import app.paging.ListItemPager;

import app.state2.FlaggedLiveData;

public class WallpaperViewState {

    public final ListItemPager<Wallpaper, Void> wallpapers = new ListItemPager<>();

    public Integer pendingId;

    public Integer selectedId;
    /**
     * Starts with a wrapper holding null, so loadState itself is never empty at creation.
     */
    public final v_2<FlaggedLiveData<Void>> loadState =
        new v_2<>(new FlaggedLiveData<>(null));

}
