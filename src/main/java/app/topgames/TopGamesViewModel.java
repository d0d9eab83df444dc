/*
 * Holds one TopGamesState, created with the category names that the factory supplies, and exposes
 * that state's paged game list as games. Because games is a switchMap over state, setting a new
 * state moves every observer onto the new state's pager list.
 */
package app.topgames;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.paging.PagedList;

import com.zenlavio.console.activity.main.FileEntryTaskRouter;
import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.object.Game;

public class TopGamesViewModel extends ViewModel {
    public final LiveData<PagedList<Game>> games;
    public final MutableLiveData<TopGamesState> state = new MutableLiveData<>();

    public static class TopGamesViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
        public final SparseArray<String> categoryNames;

        public TopGamesViewModelFactory(SparseArray<String> sparseArray) {
            this.categoryNames = sparseArray;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The cast is unchecked: whatever class is requested, a TopGamesViewModel is returned.
            return (T) new TopGamesViewModel(this.categoryNames);
        }
    }

    public TopGamesViewModel(SparseArray<String> sparseArray) {
        this.state.setValue(new TopGamesState(sparseArray));
        this.games = Transformations.switchMap(this.state, state -> state.gameResults.pagedList);
    }

    @Override
    public void onCleared() {
        // When the model is cleared, the current state, if there is one, is handed to the router.
        TopGamesState f = this.state.getValue();
        final FileEntryTaskRouter iNSTANCE = FileEntryTaskRouter.VARIANT_5;
        if (f != null) {
            iNSTANCE.dispatch(f);
        }
    }
}
