/*
 * Keeps one WallpaperViewState per fragment scope and derives the paged list and the load results
 * from it with switchMap, so setting a new state switches both streams to that state's sources.
 */
package app.wallpaper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.object.Wallpaper;

import app.dispatch.FieldExtractor;

import app.ads.AdEntry;

import androidx.paging.PagedList;

import app.state2.FlaggedLiveData;

public class WallpaperViewModel extends ViewModel {

    /**
     * Starts with a fresh state, so getValue() is non-null until another value is set.
     */
    public final MutableLiveData<WallpaperViewState> viewState =
            new MutableLiveData<>(new WallpaperViewState());

    public final LiveData<PagedList<AdEntry<Wallpaper>>> pagedWallpapers =
            Transformations.switchMap(viewState, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_13::apply);

    public final LiveData<FlaggedLiveData<Void>> loadResults =
            Transformations.switchMap(viewState, (kotlin.jvm.functions.Function1) FieldExtractor.GETTER_13::apply);

    @Override
    public void onCleared() {
        WallpaperViewState viewState = this.viewState.getValue();
        // Runs once when the owning scope ends; a null state is skipped.
        if (viewState != null) {
            MainTaskRouter.VARIANT_17.dispatch(viewState);
        }
    }
}
