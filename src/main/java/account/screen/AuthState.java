/*
 * Holds the state for an authentication screen: eight ApiLiveData request flows, a shared uiState
 * mediator, a messages channel, a token string and a navigator. The constructor wires each flow
 * into uiState through an AuthObserver whose kind matches that flow's result type. Request objects
 * fill a flow, and the flow's observer maps the result onto uiState and side effects.
 * handleUserStatus is shared by the observers that receive User results.
 */
package account.screen;

import androidx.annotation.StringRes;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.VerificationResponse;
import app.billing.model.ViewState;
import app.dispatch.MultiCallback;
import app.dispatch.UserStats;
import app.state.UserRequirement;

import com.zenlavio.console.object.User;

import messages.Message;

import liveevent.EventBus;

import net.ellazo.ApiLiveData;

public class AuthState{
public final AuthViewModel.Navigator navigator;
public final ApiLiveData<User> loginFlow = new ApiLiveData<>(UserRequirement.ONLY_TEMPCODE, true, ResourceMessage.defaultMessage(), 12, true);
public final ApiLiveData<User> verifyFlow = new ApiLiveData<>(UserRequirement.ONLY_TEMPCODE, true, ResourceMessage.defaultMessage(), 12, true);
public final ApiLiveData<User> resetFlow = new ApiLiveData<>(UserRequirement.ONLY_TEMPCODE, true, ResourceMessage.defaultMessage(), 12, true);
public final ApiLiveData<VerificationResponse> userTokenFlow = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
public final ApiLiveData<BaseResponse>    signUpFlow = new ApiLiveData<>(UserRequirement.ONLY_TEMPCODE, true, ResourceMessage.defaultMessage(), 12, true);
public final ApiLiveData<VerificationResponse> tokenFlow = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
public final ApiLiveData<BaseResponse>    tempCodeFlow = new ApiLiveData<>(UserRequirement.ONLY_TEMPCODE, true, ResourceMessage.defaultMessage(), 12, true);
public final MediatorLiveData<ViewState> uiState = new MediatorLiveData<>();

public AuthState(AuthViewModel.Navigator navigator){
    uiState.addSource(loginFlow,    new AuthObserver(this, 5));
    uiState.addSource(verifyFlow,   new AuthObserver(this, 1));
    uiState.addSource(resetFlow,     new AuthObserver(this, 7));
    uiState.addSource(userTokenFlow, new AuthObserver(this, 0));
    uiState.addSource(signUpFlow,    new AuthObserver(this, 3));
    uiState.addSource(tempCodeFlow,  new AuthObserver(this, 2));
    // refreshFlow is declared below the constructor, but as a field initializer it is already set
    // before this body runs.
    uiState.addSource(refreshFlow,   new AuthObserver(this, 6));
    uiState.addSource(tokenFlow,     new AuthObserver(this, 4));
    this.navigator = navigator;
}

public final ApiLiveData<BaseResponse> refreshFlow = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
public final MutableLiveData<Message<String>> messages = new MutableLiveData<>();
/**
 * Set by SubmitRequest with kind 2 and read by the observers for kind 0 and the default kind.
 */
public String token;

// Handles a signed-in user that still has a required step; returns whether it was handled.
public final boolean handleUserStatus(User response, @StringRes int i) {

    // A user id of 0 or below is not handled, so the caller falls back to its own branch.
    int value = response.getUserId();
    if (value <= 0)
        return false;

    boolean phoneRequired  = response.isResultCodeDefault();
    boolean emailRequired = response.isResultCode49();
    boolean identityRequired = response.isResultCode50();
    // Any of the three codes is enough: the caller's message i is posted and stats are sent with
    // the full avatar URL.
    if (phoneRequired || emailRequired || identityRequired) {
        EventBus.post(0, ResourceMessage.ofResourceNoArgs(i));
        UserStats.sendIfNamed(response.getUsername(), response.getAvatarLargeUrlFull(), response.getDiamonds(), response.getScore(), response.getRank(), response.getVipPlanId());
        // The profile color is published only when it is non-null.
        if (response.getProfileColor() != null)
            {messages.setValue(new Message<>(response.getProfileColor()));
                    }

        // The flag is true only for the default code. Otherwise code 49 forwards index 16 and code
        // 50 forwards 17, with 49 checked first, so nav cannot stay 0 here.
        uiState.setValue(ViewState.forFlag(phoneRequired));
        if (!phoneRequired) {
            int nav = emailRequired ? 16 : identityRequired ? 17 : 0;
            if (nav != 0)
                ((MultiCallback) navigator).forwardIndex(nav);
        }

        return true;
    }

    return false;
}
}
