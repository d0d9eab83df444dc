/*
 * Sends one of two account requests chosen by kind. Kind 2 first stores pswd as AuthState.token,
 * then registers a user through verifyFlow. Any other kind submits a password change through
 * tempCodeFlow. createCall builds the same two calls for ApiLiveData without touching AuthState.
 */
package account.screen;

import api.MainApi;

import app.billing.model.BaseResponse;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

import com.zenlavio.console.object.User;

import retrofit2.Call;

import ir.tapsell.plus.AppHelpers;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

public final class SubmitRequest implements ApiLiveData.ServiceCallFactory{public final int kind;
public final String userId, newPassword, pswd;
public SubmitRequest(final String userId, final String newPassword, final String pswd, final int kind) {
	this.kind = kind;
	this.userId      = userId;
	this.newPassword = newPassword;
	this.pswd = pswd;
}

public void accept(Object obj){
	switch(kind){default:{
		String userId = this.userId;            String newPassword = this.newPassword;
		String pswd = this.pswd;

		ApiLiveData<BaseResponse> flow = ((AuthState) obj).tempCodeFlow;
		// A change already loading on a cancel-on-finish flow makes this request a no-op.
		if (flow.cancelOnFinish && flow.loading.get()) return;

		MainApi api;
		try {
			// Service creation failures are reported, and nothing is enqueued.
			api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(flow.requestParams));
		} catch (NullContextException e) {
			AppHelpers.report(e);
			return;
		} catch (NativeNotInitException e) {
			AppHelpers.report(e);
			return;
		}
		flow.call = api.changePassword("sbmt_rst_pswd", userId, newPassword, pswd);
		flow.enqueueCall();
	}	break;
	case 2:{
		String userId = this.userId;            String newPassword = this.newPassword;
		String pswd = this.pswd;

		AuthState state = (AuthState) obj;
		// The token is stored before the loading check, so it is replaced even when the
		// registration request itself is dropped.
		state.token = pswd;

		ApiLiveData<User> flow = state.verifyFlow;
		if (flow.cancelOnFinish && flow.loading.get()) return;

		MainApi api;
		try {
			api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(flow.requestParams));
		} catch (NullContextException e) {
			AppHelpers.report(e); return;
		} catch (NativeNotInitException e) {
			AppHelpers.report(e); return;
		}
        // registerUser takes pswd before newPassword, the reverse of the order used for
        // changePassword.
        flow.call = api.registerUser("regu", userId, pswd, newPassword);
		flow.enqueueCall();
	}	break;
	}
}

/**
 * Maps kinds the same way accept does: 2 to registration, every other value to the password
 * change.
 */
@Override
public Call createCall(MainApi apiService) {switch(kind){case 2:{
	return apiService.registerUser("regu", userId, pswd, newPassword);
}
default:
	return apiService.changePassword("sbmt_rst_pswd", userId, newPassword, pswd);
}
}}
