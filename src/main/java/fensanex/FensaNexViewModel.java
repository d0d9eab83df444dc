/*
 * Builds one FensaNexState and holds it in stateSource. Every public stream is a switchMap over
 * that source, so setting a new state re-points all three to the new state's fields. The fragment
 * observes those streams. onCleared dispatches CANCEL_JUDGMENT on the current state.
 */
package fensanex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.object.GameTitle;

import app.dispatch2.CommandDispatcher;

import app.dispatch.FieldExtractor;

import app.model2.TrickResult;

import app.state2.FlaggedLiveData;

/**
 * Exposes the streams of the current FensaNexState to the fragment.
 */
public class FensaNexViewModel extends ViewModel
{
    public MutableLiveData<FensaNexState> stateSource;
    public LiveData<TrickResult> gameListData;
    public LiveData<FlaggedLiveData<GameTitle>> titleSelectionData;
    public LiveData<FlaggedLiveData<Void>> resultData;

    public FensaNexViewModel() {
        FensaNexState fensaNexState = new FensaNexState();
        MutableLiveData<FensaNexState> liveData = new MutableLiveData<>(fensaNexState);
        this.stateSource = liveData;
        // switchMap drops the old state's source and subscribes to the new one whenever
        // stateSource changes.
        this.gameListData = Transformations.switchMap(liveData, StateExtractor.FIELD_12);
        this.titleSelectionData = Transformations.switchMap(this.stateSource, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_11::apply);
        this.resultData = Transformations.switchMap(this.stateSource, (kotlin.jvm.functions.Function1) FieldExtractor.GETTER_11::apply);
    }

    @Override
    public void onCleared() {
        // Null only if stateSource was set to null; the cancel dispatch is then skipped.
        FensaNexState state = this.stateSource.getValue();
        CommandDispatcher commandDispatcher = CommandDispatcher.CANCEL_JUDGMENT;
        if (state != null) {
            commandDispatcher.run(state);
        }
    }
}
