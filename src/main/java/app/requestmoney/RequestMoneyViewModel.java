/*
 * Holds a RequestMoneyViewState in state and exposes user and tokenStatus through switchMap, so
 * observers follow whichever state object is current. When the view model is cleared, the current
 * state goes to ActionDispatcher.refreshBoth.
 */
package app.requestmoney;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import net.ellazo.PositionedValue;

import app.comments.CommentMapper;
import app.billing.model.PaymentInfo;
import app.dispatch.ResultMapper;
import gamelist.adapter.ActionDispatcher;

public class RequestMoneyViewModel extends AndroidViewModel {


    public final LiveData<PaymentInfo> user;
    public final LiveData<PositionedValue<Boolean>> tokenStatus;

    public final MutableLiveData<RequestMoneyViewState> state = new MutableLiveData<>(new RequestMoneyViewState());


    public RequestMoneyViewModel(Application application) {
        super(application);
        // switchMap subscribes to the mapped LiveData again each time state changes, and values
        // from the previous state stop arriving.
        user = Transformations.switchMap(state, (kotlin.jvm.functions.Function1) CommentMapper.reportAction::apply);
        tokenStatus = Transformations.switchMap(state, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_7::apply);
    }

    @Override
    public void onCleared() {
        ActionDispatcher gameListActionDispatcher = ActionDispatcher.refreshBoth;
        RequestMoneyViewState currentState = state.getValue();

        // A null state skips the dispatch.
        if (currentState != null) {
            gameListActionDispatcher.dispatch(currentState);
            return;
        }

    }
}
