/*
 * Exposes one JudgmentState to the fragment as LiveData. Each public stream is a switchMap over
 * the judgment holder, so its observers follow whichever state the holder has, through the named
 * mapper. The nested factory passes the selection ids to the constructor, which builds the first
 * state at once and so can start its trick request. When the model is cleared, the held state is
 * passed to MainTaskRouter.
 */
package app.judgment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.comments.CommentMapper;
import app.database.CloseMapper;
import app.database.StatsMapper;
import app.database.StatusMapper;
import app.dispatch.ResultMapper;
import app.dispatch.ValueMapper;
import app.model2.TrickData;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.object.TrickWithMainText;

import messages.Message;

import net.ellazo.PositionedValue;

import java.util.List;

public class JudgmentViewModel extends ViewModel {
    /*LiveData objects*/
    public final LiveData<TrickData> trick;
    public final LiveData<Integer> timeLeft;
    public final LiveData<Message<Integer>> tickEvents;

    public final LiveData<FlaggedLiveData<TrickWithMainText>> resultEvents;
    public final LiveData<FlaggedLiveData<Void>> closeEvents;
    public final LiveData<PositionedValue<Boolean>> status;

    /*Other objects*/
    public final MutableLiveData<JudgmentState> judgment = new MutableLiveData<>();

    public JudgmentViewModel(List<Integer> selections) {
        // LiveData.setValue must be called on the main thread, so the factory must run there, as
        // it does from FensaNexFragment.onViewCreated.
        judgment.setValue(new JudgmentState(selections));

        trick = Transformations.switchMap(judgment, (kotlin.jvm.functions.Function1) ValueMapper.MAPPER_7::apply);
        timeLeft = Transformations.switchMap(judgment, (kotlin.jvm.functions.Function1) CommentMapper.deleteAction::apply);
        tickEvents = Transformations.switchMap(judgment, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_12::apply);

        // switchMap drops its subscription to the previous state's LiveData whenever judgment
        // receives a new state.
        resultEvents = Transformations.switchMap(judgment, StatsMapper.INSTANCE);
        closeEvents = Transformations.switchMap(judgment, CloseMapper.INSTANCE);
        status = Transformations.switchMap(judgment, StatusMapper.INSTANCE);
    }

    @Override
    public void onCleared() {
        // onCleared is called on a model displaced from its store; it clears the held state when there
        // is one.
        JudgmentState judgmentState = judgment.getValue();
        if (judgmentState != null) {
            MainTaskRouter.VARIANT_12.dispatch(judgmentState);
        }
    }

    public static class JudgmentViewModelFactory implements ViewModelProvider.Factory {
        /**
         * Passed unchanged to every model this factory creates; it is null when the fragment's
         * arguments had no list under its key.
         */
        public List<Integer> ids;

        public JudgmentViewModelFactory(List<Integer> ids) {
            this.ids = ids;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new JudgmentViewModel(ids);
        }
    }
}
