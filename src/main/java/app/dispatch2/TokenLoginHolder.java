/*
 * Holds a config request LiveData that needs a user token, plus a view of it mapped to Void, so
 * its observers learn only that a response arrived and not its content.
 */
package app.dispatch2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.billing.model.ConfigResponse;
import app.mapping.LiveDataMappers;

import net.ellazo.ApiLiveData;

import app.state.UserRequirement;
import app.state.MenuItemSpec;

public class TokenLoginHolder {

    public final ApiLiveData<ConfigResponse> loginTrigger = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, (MenuItemSpec) null, 13, true);

    public final LiveData<Void> loggedInState = Transformations.map(loginTrigger, LiveDataMappers.TO_VOID);

}
