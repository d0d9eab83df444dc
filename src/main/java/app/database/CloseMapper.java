package app.database;

import androidx.lifecycle.LiveData;

import app.judgment.JudgmentState;
import app.state2.FlaggedLiveData;

import kotlin.jvm.functions.Function1;

/**
 * The judgment screen's close event, read from its JudgmentState (a switchMap function).
 */
public final class CloseMapper implements Function1<JudgmentState, LiveData<FlaggedLiveData<Void>>> {
    public static final CloseMapper INSTANCE = new CloseMapper();

    @Override
    public LiveData<FlaggedLiveData<Void>> invoke(JudgmentState state) {
        return state.closeEvents;
    }
}
