/*
 * Starts with a fresh TopGamesCatState and exposes its category pages through a switchMap using
 * FieldExtractor.GETTER_7. When the view model is cleared, the state is handed to
 * FileEntryTaskRouter.VARIANT_7.
 */
package app.ranking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.dispatch.FieldExtractor;
import androidx.paging.PagedList;

import com.zenlavio.console.activity.main.FileEntryTaskRouter;
import com.zenlavio.console.object.RankingCat;

public class TopGamesViewModel extends ViewModel {
    /**
     * The value is set at construction, so cats has a source from its first observation and a
     * refresh finds a non-null state.
     */
    public final MutableLiveData<TopGamesCatState> catState =
            new MutableLiveData<>(new TopGamesCatState());
    public final LiveData<PagedList<RankingCat>> cats =
            Transformations.switchMap(catState,
                    (kotlin.jvm.functions.Function1) FieldExtractor.GETTER_7::apply);

    @Override
    public void onCleared() {
        TopGamesCatState state = this.catState.getValue();
        FileEntryTaskRouter router = FileEntryTaskRouter.VARIANT_7;
        if (state != null) {
            router.dispatch(state);
        }
    }
}
