/*
 * Exposes the avatar list and loading state for the GIF avatar screen by switching over a LiveData
 * that holds one GifAvatarRepository. Both outputs follow whatever repository that LiveData holds,
 * so replacing it redirects both. onCleared hands the current repository to a router when the view
 * model ends.
 */
package app.avatar;

import app.database.StatsMapper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zenlavio.console.activity.main.CallbackRouter;


import app.dispatch.ResultMapper;

import app.billing.model.AvatarItem;

import net.ellazo.PositionedValue;

import androidx.paging.PagedList;

public class GifAvatarViewModel extends ViewModel {
    /**
     * The repository is created together with the view model, and its constructor starts the first
     * page load.
     */
    public final MutableLiveData<GifAvatarRepository> repository = new MutableLiveData<>(new GifAvatarRepository());
    public final LiveData<PagedList<AvatarItem>> avatarList = Transformations.switchMap(this.repository, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_4::apply);

    public LiveData<PositionedValue<Boolean>> loadingState;

    public GifAvatarViewModel() {
        this.loadingState = Transformations.switchMap(this.repository, StatsMapper.LOADING_STATE);
    }

    @Override
    public void onCleared() {
        GifAvatarRepository current = this.repository.getValue();
        CallbackRouter router = CallbackRouter.VARIANT_8;
        // getValue may return null, and the dispatch is then skipped.
        if (current != null) {
            router.dispatch(current);
        }

    }
}
