package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import net.ellazo.ApiLiveData;

import app.dispatch.MultiActionHandler;

import app.billing.model.DataResponse;

import app.data.section.HomeData;

import app.state.MenuItemSpec;
import app.state.UserRequirement;

/**
 * Builds the home data request and starts it at once if it is idle; tokenState follows it with
 * the home data of a successful answer.
 */
public class UserTokenHolder {

    public final ApiLiveData<DataResponse<HomeData>> tokenRequest;
    public final LiveData<HomeData> tokenState;

    public UserTokenHolder() {
        this.tokenRequest = new ApiLiveData<>(UserRequirement.USERTOKEN_OR_TEMPCODE,
                true, MenuItemSpec.forPending(), 13, true);
        this.tokenState = Transformations.map(tokenRequest, resource -> resource.isSuccess() ? resource.data.getData() : null);
        tokenRequest.startIfIdle(MultiActionHandler.KIND_8);
    }
}
