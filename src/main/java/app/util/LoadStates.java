package app.util;

import androidx.lifecycle.LiveData;

import app.state2.FlaggedLiveData;

/**
 * Reads a load state: a FlaggedLiveData whose holder is active while loading runs.
 */
public final class LoadStates {
    private LoadStates() {
    }

    /** Done once a state is set and its holder is no longer active. */
    public static boolean isDone(LiveData<? extends FlaggedLiveData<?>> loadState) {
        FlaggedLiveData<?> state = loadState.getValue();
        return state != null && !state.holder.active;
    }
}
