/*
 * Holds one TokenLoginHolder in actions and exposes actionResult as its switchMap through
 * HolderMappers.TO_RESULT. In onCleared it cancels that holder's login call.
 */
package app.dispatch2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import mappers.HolderMappers;

public class ActionViewModel extends ViewModel {

    public final MutableLiveData<TokenLoginHolder> actions = new MutableLiveData<>();

    public final LiveData<Void> actionResult;

    public ActionViewModel() {
        actions.setValue(new TokenLoginHolder());
        actionResult = Transformations.switchMap(actions, HolderMappers.TO_RESULT);
    }

    @Override
    public void onCleared() {
        TokenLoginHolder loginHolder = actions.getValue();
        CommandDispatcher dispatcher = CommandDispatcher.CANCEL_CALL;
        // Skipped when actions holds no holder.
        if (loginHolder != null) {
            dispatcher.run(loginHolder);
        }
    }
}
