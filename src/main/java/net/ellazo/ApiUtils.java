/*
 * Helpers shared by ApiLiveData and RetryingRequest around one request. getCredentials picks the
 * credential and auth type the header interceptor sends; isUnsuccessful decides whether a response
 * is retried; on the final response showErrorDialog routes result-code errors to EventBus, and
 * processResponse clears loading state, saves credentials from the response headers and wraps the
 * outcome in an ApiResource.
 */
package net.ellazo;

import androidx.core.util.Pair;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import app.analytics.RequestHelper;
import app.auth.ConsoleAccountManager;
import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.keys.SecretKeys;
import app.state.LoadState;
import app.state.MenuItemSpec;
import app.state.UserRequirement;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.contentProvider.ProviderContracts;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.secKeys.AesUtil;

import java.security.GeneralSecurityException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import liveevent.EventBus;

import retrofit2.Response;

public class ApiUtils {

    /**
     * Only codes below 200 or from 400 up count as failures, so a 304 is not retried; resp must be
     * non-null.
     */
    public static boolean isUnsuccessful(Response resp) {
        int code = resp.raw().code();
        return code < 200 || code >= 400;
    }

    public static <T> void showErrorDialog(Response<T> resp, int errorMessageId, int errorIconId) {
        // Nothing happens without a response body, so failed or empty calls show no result-code
        // error here.
        if (resp == null || resp.body() == null) return;
        {
            // errorMessageId 10 turns this off; only a BaseResponse whose result code is not the
            // default is checked, against codes 18, 30, 43 and 100 in that order, and other codes
            // show nothing.
            if (resp.body() instanceof BaseResponse && errorMessageId != 10) {
                BaseResponse temp = (BaseResponse) resp.body();
                if (!temp.isResultCodeDefault()) {
                    if (temp.isResultCode18()) {
                        handleErrorAction(errorMessageId, errorIconId, ResourceMessage.ofResourceNoArgs(R.string.err_connection16), MenuItemSpec.forPending());
                    } else if (temp.isResultCode30()) {
                        handleErrorAction(errorMessageId, errorIconId, ResourceMessage.ofResourceNoArgs(R.string.err_token30), new MenuItemSpec(17, R.string.err_token30, 2131231129));
                    } else if (temp.isResultCode43()) {
                        handleErrorAction(errorMessageId, errorIconId, ResourceMessage.ofResourceNoArgs(R.string.err_cannot_send43), new MenuItemSpec(21, R.string.err_cannot_send43, 2131231126));
                    } else if (temp.isResultCode100()) {
                        String message = temp.getCustomResultMessage();
                        if (!TextUtils.isEmpty(message)) {
                            // Code 100 uses the server's message text with a random id from 100 to
                            // 199; an empty message shows nothing.
                            MenuItemSpec spec = new MenuItemSpec(new Random().nextInt(100) + 100, message, 2131231121);
                            handleErrorAction(errorMessageId, errorIconId, ResourceMessage.ofText(message), spec);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both values stay null unless params ask for a user and the stored account state matches: a
     * registered account gives 550 with the AccountManager password decrypted, a temporary account
     * gives 560 with the account name. The registered check runs first, so with both needs set a
     * 560 account still yields the temporary credential.
     */
    public static Pair getCredentials(UserRequirement params) throws NullContextException, NativeNotInitException {
        ConsoleAccountManager accountManager = ConsoleAccountManager.getInstance();
        Integer authType = null;
        String credential = null;
        final boolean needRegisterUser = params.needRegisterUser();
        final boolean needTempUser = params.needTempUser();
        if (needRegisterUser || needTempUser) {
            final Account account = accountManager.getAccount2(MainApplication.getAppContext());
            final Integer accType = accountManager.getAccountState(account);
            if (accType != null) {
                // 550: registered account, 560: temporary account
                if (needRegisterUser && ObjectUtils.equalsSafe(accType, 550)) {
                    final AccountManager accManager = accountManager.getAccountManager(null);
                    final String encryptedCredential = accManager.getPassword(account);
                    try {
                        authType = 550;
                        credential = AesUtil.decrypt(SecretKeys.primaryKey, encryptedCredential);
                    } catch (GeneralSecurityException e) {
                        // A decryption failure is reported as NativeNotInitException, which the
                        // callers catch and then send no request.
                        throw new NativeNotInitException();
                    }
                } else if (needTempUser && ObjectUtils.equalsSafe(accType, 560)) {
                    authType = 560;
                    credential = account.name;
                }
            }
        }
        return new Pair(credential, authType);
    }

    /**
     * Always clears the loading flag and hides a shown indicator first. SUCCESS needs a body and a
     * 2xx code, so a 304 that isUnsuccessful let through ends here as FAILED. Credentials from the
     * authorization, tmp_c and u_id headers go to ConsoleAccountManager when postResult is false
     * and into the response-headers content provider when it is true.
     */
    public static <T> ApiResource<T> processResponse(Response<T> response, AtomicBoolean atomicLoading, boolean isShowLoading,
                                                     MenuItemSpec errorItem, ResourceMessage progressDialog, Integer errorIconId, boolean postResult) {
        if (response != null) {
            atomicLoading.set(false);
            if (isShowLoading) EventBus.postFlag(false);
            if (response.body() != null && response.isSuccessful()) {
                final String token = response.raw().headers().get("authorization");
                String tempCode = response.raw().headers().get("tmp_c");
                String userId = response.raw().headers().get("u_id");
                final AuthCredentials pulseCredentials = new AuthCredentials(token, tempCode, userId);
                if (!postResult){
                    ConsoleAccountManager.getInstance().submitCredentials(pulseCredentials);
                } else {
                    ContentResolver resolver = RequestHelper.resolverFromContext(MainApplication.getAppContext());
                    Uri uri = ProviderContracts.RespHeadersContract.contentUri;
                    ContentValues values = new ContentValues();
                    values.put("tkn", pulseCredentials.token);
                    String tmpCode = pulseCredentials.tmpCode;
                    values.put("tmp_c",
                            tmpCode == null || tmpCode.equals("0") ? null : pulseCredentials.tmpCode);
                    // Null unless the token and user id pass AuthCredentials.getValidUserId.
                    values.put("u_id", pulseCredentials.getValidUserId());
                    resolver.update(uri, values, null, null);
                }
                return new ApiResource<>(LoadState.SUCCESS, response.body(), null);
            } else {
                // errorItem is preferred over progressDialog; with neither, the failure is silent.
                if (errorItem != null) {
                    EventBus.postCondition(errorItem, errorIconId);
                } else if (progressDialog != null) {
                    EventBus.post(0, progressDialog);
                }
                // The failed resource still carries whatever body came back.
                return ApiResource.failed(null, response.body());
            }
        } else {
            atomicLoading.set(false);
            if (isShowLoading) EventBus.postFlag(false);
            if (errorItem != null) {
                EventBus.postCondition(errorItem, errorIconId);
            } else if (progressDialog != null) {
                EventBus.post(0, progressDialog);
            }
            return ApiResource.failed(null, null);
        }
    }

    /**
     * 12 posts the message, 13 posts the menu spec with the icon id, and any other id posts
     * nothing.
     */
    public static void handleErrorAction(int errorMessageId, int errorIconId, ResourceMessage progressDialog, MenuItemSpec errorInfo) {
        if (errorMessageId == 12) {
            EventBus.post(0, progressDialog);
        } else if (errorMessageId == 13) {
            EventBus.postCondition(errorInfo, errorIconId);
        }
    }
}
