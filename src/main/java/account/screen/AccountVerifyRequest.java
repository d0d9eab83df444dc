/*
 * Sends an account verification request for a stored account id and code. accept takes an
 * AuthState, builds a MainApi service and puts a token fetch on its tokenFlow. createCall lets
 * ApiLiveData rebuild a call on demand, and kind chooses between a credential login and the same
 * token fetch.
 */
package account.screen;

import api.MainApi;

import app.billing.model.VerificationResponse;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

import retrofit2.Call;

import ir.tapsell.plus.AppHelpers;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

import session.StateStore;

public final class AccountVerifyRequest implements ApiLiveData.ServiceCallFactory{public final int kind;
public final String accountId, verifyCode;
/**
 * Both switch branches store the same two strings, so kind only matters later, in createCall.
 */
public AccountVerifyRequest(final String accountId, final String verifyCode, int kind) {
	switch(kind){default:this.accountId=accountId; this.verifyCode=verifyCode; break;
	case 1: this.accountId=accountId; this.verifyCode=verifyCode;}
	this.kind=kind;
}

public void accept(Object obj){
	String accountId = this.accountId;
	String verifyCode = this.verifyCode;
	ApiLiveData<VerificationResponse> data = ((AuthState) obj).tokenFlow;
	// With cancelOnFinish set, a request already loading is not duplicated; the new one is dropped
	// instead of queued.
	if (data.cancelOnFinish && data.loading.get()) return;
	MainApi api;
	// If the service cannot be built, the exception is reported and no call is set or enqueued, so
	// tokenFlow keeps its previous state.
	try {
		api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(data.requestParams));
	} catch (NullContextException e) {
		AppHelpers.report(e);
		return;
	} catch (NativeNotInitException e) {
		AppHelpers.report(e);
		return;
	}
	// accept does not look at kind and uses the token fetch whatever kind holds.
	data.call = api.fetchLoginToken("sbmt_acc_verif", accountId, verifyCode);
	data.enqueueCall();
}

/**
 * kind 0 maps to the credential login with the current session id; every other kind, including 1,
 * maps to the token fetch.
 */
@Override public Call createCall(MainApi apiService){
	switch (kind) {
		case 0: {
			String accountId = this.accountId;
			String verifyCode = this.verifyCode;
			return apiService.getUserByCredential(StateStore.getSessionId(), "logu", accountId, verifyCode);
		}
		default:
			return apiService.fetchLoginToken("sbmt_acc_verif", accountId, verifyCode);
	}
}}
