package app.gameinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zenlavio.console.object.Game;
import app.menu2.MenuItem2;

import app.database.StatsMapper;
import app.dispatch.ResultMapper;
import app.state2.FlaggedLiveData;

import gamelist.adapter.HomeActionDispatcher;

import messages.Message;

/**
 * View model for fetching content.
 */
public class GameInfoViewModel extends ViewModel {

    /**
     * Comment to show the first time the comments are opened.
     */
    public Message<Integer> commentIdRequest;

    /**
     * Stored call for fetching content.
     */
    public final MutableLiveData<GameInfoState> stateHolder = new MutableLiveData<>(new GameInfoState());
    /**
     * Both streams switch to the new state's sources whenever stateHolder receives a new state.
     */
    public final LiveData<FlaggedLiveData<MenuItem2[]>> marketItems = Transformations.switchMap(stateHolder, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_3::apply);
    /**
     * Live data for getting game result.
     */
    public final LiveData<Game> game = Transformations.switchMap(stateHolder, StatsMapper.GAME_MAPPER);



    @Override
    public void onCleared() {
        // When the view model is cleared, the current state is passed to
        // HomeActionDispatcher.loadFavorites. A null state is skipped.
        GameInfoState state = stateHolder.getValue();
        HomeActionDispatcher dispatcher = HomeActionDispatcher.loadFavorites;
        if (state != null) {
            dispatcher.dispatch(state);
        }
    }
}
