/*
 * Holds one wallpaper list's paging source, its pending and selected option ids, and a load-state
 * holder that starts out wrapping null.
 */
package app.wallpaper;

import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.object.Wallpaper;

import app.paging.ListItemPager;

import app.state2.FlaggedLiveData;

public class WallpaperViewState {

    public final ListItemPager<Wallpaper, Void> wallpapers = new ListItemPager<>();

    public Integer pendingId;

    public Integer selectedId;
    public final MutableLiveData<FlaggedLiveData<Void>> loadState =
        new MutableLiveData<>(new FlaggedLiveData<>(null));

}
