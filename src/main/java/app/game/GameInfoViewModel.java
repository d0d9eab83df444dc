/*
 * Builds one GameInfoRepository for the given game and publishes it through the repository
 * LiveData. Each public stream is a switchMap over that holder, so observers follow whichever
 * repository it currently holds. When the view model is cleared, the current repository is handed
 * to CallbackRouter.VARIANT_7.
 */
package app.game;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdEntry;
import app.billing.model.ConsoleListResponse;
import app.dispatch.FieldExtractor;
import androidx.paging.PagedList;

import com.zenlavio.console.activity.main.CallbackRouter;
import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.object.Trick;

public class GameInfoViewModel extends ViewModel {

    public final MutableLiveData<GameInfoRepository> repository = new MutableLiveData<>();

    public final LiveData<PagedList<AdEntry<Trick>>> titles;
    public final LiveData<Boolean> loadingState;
    public final LiveData<Boolean> favouriteState;
    public final LiveData<ConsoleListResponse> pagedState;

    public GameInfoViewModel(int gameId, boolean loadingInitially) {
        // LiveData.setValue must run on the main thread, so the view model has to be constructed
        // there.
        repository.setValue(new GameInfoRepository(gameId, loadingInitially));

        // switchMap output stays inactive until observed; GameInfoFragment observes all four
        // streams in onViewCreated.
        this.titles        = Transformations.switchMap(repository, (kotlin.jvm.functions.Function1) com.zenlavio.console.activity.main.FieldExtractor.instance5::apply);
        this.loadingState  = Transformations.switchMap(repository, StateExtractor.FIELD_3);
        this.favouriteState = Transformations.switchMap(repository, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_4::apply);
        this.pagedState    = Transformations.switchMap(repository, (kotlin.jvm.functions.Function1) FieldExtractor.GETTER_4::apply);
    }

    @Override
    public void onCleared() {
        GameInfoRepository repo = this.repository.getValue();
        CallbackRouter router = CallbackRouter.VARIANT_7;
        if (repo != null) {
            router.dispatch(repo);
        }
    }

    /**
     * fromCache does not touch any cache here; it becomes the repository's initial loading flag.
     */
    public static class GameInfoViewModelFactory implements ViewModelProvider.Factory {
        public int gameId;
        public boolean fromCache;

        public GameInfoViewModelFactory(int gameId, boolean fromCache) {
            this.gameId = gameId;
            this.fromCache = fromCache;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Always builds a GameInfoViewModel, whatever class is requested, so this factory is
            // only suitable for that class.
            return (T) new GameInfoViewModel(gameId, fromCache);
        }
    }
}
