/*
 * Owns one AuthState for an authentication screen and exposes its uiState and messages to the UI.
 * switchMap makes the exposed streams follow whichever AuthState authState holds. When the
 * ViewModel is cleared, the current state, if any, is handed to MultiActionHandler.KIND_4.
 */
package account.screen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.billing.model.ViewState;
import app.dispatch.MultiActionHandler;
import app.dispatch.MultiCallback;

import messages.Message;

import java.util.concurrent.atomic.AtomicBoolean;

public class AuthViewModel extends ViewModel{
    public final MutableLiveData<AuthState> authState = new MutableLiveData<>();
    public final LiveData<ViewState>     uiStates;
    public final LiveData<Message<String>> errorMessages;
    public final ButtonStateModel dispatcher = new ButtonStateModel();
    public final AtomicBoolean busy = new AtomicBoolean(false);
    public AuthViewModel() {
        // The navigator is a MultiCallback over dispatcher, and AuthObserver and handleUserStatus
        // cast it back to MultiCallback.
        authState.setValue(new AuthState(new MultiCallback(dispatcher)));
        uiStates = Transformations.switchMap(authState, state -> state.uiState);
        errorMessages = Transformations.switchMap(authState, state -> state.messages);
    }

    @Override public void onCleared() {
        AuthState state = authState.getValue();
        if (state != null) {
            MultiActionHandler.KIND_4.onAction(state);
        }
    }


    public interface Navigator {

    }
}
