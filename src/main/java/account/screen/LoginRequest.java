/*
 * Sends a username and password credential login, with the current session id, through AuthState's
 * loginFlow.
 */
package account.screen;

import api.MainApi;

import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

import com.zenlavio.console.object.User;

import ir.tapsell.plus.AppHelpers;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

import session.StateStore;

public final class LoginRequest{
public final String username, password;
public LoginRequest(final String username, final String password, int kind) {
	this.username = username;
	this.password = password;
	}

public void accept(Object obj) {
	String username = this.username;
	String password = this.password;
	ApiLiveData<User> flow = ((AuthState) obj).loginFlow;
	// With cancelOnFinish set, a login already in progress makes this request a no-op.
	if (flow.cancelOnFinish && flow.loading.get()) return;
	MainApi api;
	try {
		// If building the service fails, the exception is reported and loginFlow gets no new call.
		api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(flow.requestParams));
	} catch (NullContextException e) {
		AppHelpers.report(e);
		return;
	} catch (NativeNotInitException e) {
		AppHelpers.report(e);
		return;
	}
	flow.call = (api.getUserByCredential(StateStore.getSessionId(), "logu", username, password));
	flow.enqueueCall();
}}
