/*
 * Holds one API request that needs a user token, and a LiveData that maps each of its results
 * through ResultMapper.MAPPER_10. The request is not started here; RequestLauncher and TaskActions
 * start it. The mapping runs only while tokenState is observed.
 */
package app.trick2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.billing.model.BaseResponse;
import app.dispatch.ResultMapper;
import app.state.MenuItemSpec;
import app.state.UserRequirement;

import net.ellazo.ApiLiveData;

public class UserTokenStatus {

    public final ApiLiveData<BaseResponse> tokenRequest;

    public final LiveData<Void> tokenState;

    public UserTokenStatus() {
        this.tokenRequest = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN,
                true, MenuItemSpec.forPending(), 12, true);
        this.tokenState = Transformations.map(tokenRequest, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_10::apply);
    }

}
