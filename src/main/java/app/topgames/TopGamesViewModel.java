package app.topgames;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v_2;

import app.paging2.FragmentState;

import com.zenlavio.console.activity.main.FileEntryTaskRouter;
import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.object.Game;

public class TopGamesViewModel extends f0_2 {
    public final LiveData<FragmentState<Game>> games;
    public final v_2<TopGamesState> state = new v_2<>();

    /**
     * The factory lets the view model be built with the category names it needs.
     */
    public static class TopGamesViewModelFactory implements androidx.lifecycle.g0_2.b_2 {
        public final SparseArray<String> categoryNames;

        public TopGamesViewModelFactory(SparseArray<String> sparseArray) {
            this.categoryNames = sparseArray;
        }

        @Override
        public <T extends f0_2> T a(Class<T> modelClass) {
            return (T) new TopGamesViewModel(this.categoryNames);
        }
    }

    public TopGamesViewModel(SparseArray<String> sparseArray) {
        // state holds a TopGamesState from construction on, and games is built from state.
        this.state.n(new TopGamesState(sparseArray));
        this.games = e0_2.b(this.state, StateExtractor.TOP_GAMES);
    }

    @Override
    public void a() {
        TopGamesState f = this.state.f();
        final FileEntryTaskRouter iNSTANCE = FileEntryTaskRouter.INSTANCE;
        // dispatch runs only when state holds a value.
        if (f != null) {
            iNSTANCE.dispatch(f);
        }
    }
}
