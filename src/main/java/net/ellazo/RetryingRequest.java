/*
 * Runs the same send-and-retry cycle as ApiLiveData, but without LiveData: results go to a
 * ResultCallback, and calls are sent at once with no lifecycle check. fetch builds a service of
 * any class and gets a call from the CallFactory. enqueueCall sends that call, and its anonymous
 * Callback routes failures and unsuccessful answers to the static retryOrFinish. retryOrFinish
 * clones and resends up to the limit, then notifyResult hands the processed answer to the
 * callback.
 */
package net.ellazo;

import app.core.error.NullContextException;
import app.core.error.NativeNotInitException;
import app.billing.model.ResourceMessage;
import app.state.LoadState;
import app.state.MenuItemSpec;
import app.state.UserRequirement;

import com.zenlavio.console.helper.ObjectUtils;
import com.google.gson.JsonSyntaxException;

import ir.tapsell.plus.AppHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

import liveevent.EventBus;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetryingRequest<T> {
    public final boolean cancelOnFinish;
    public int errorMessageId;
    public final boolean showLoading;
    public final UserRequirement requestParams;
    /**
     * Raised before every send and passed to ApiUtils.processResponse; with cancelOnFinish, fetch
     * returns null while it is set.
     */
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    public ResourceMessage progressDialog;
    public MenuItemSpec errorInfo = null;
    public int errorIconId;
    public Integer maxRetries;
    public Call<T> call;
    public int retryCount;
    public boolean started = false;

    public RetryingRequest(UserRequirement requestParams, boolean showLoading, ResourceMessage progressDialog, int errorMessageId, boolean cancelOnFinish) {
        // Uses maxRetries 0 here, so the first failure is the final result.
        this(requestParams, showLoading, progressDialog, errorMessageId, cancelOnFinish, 0);
    }

    public RetryingRequest(UserRequirement requestParams, boolean showLoading, ResourceMessage progressDialog,
                           int errorMessageId, boolean cancelOnFinish, int maxRetries) {
        this.requestParams = requestParams;
        this.progressDialog = progressDialog;
        this.showLoading = showLoading;
        this.cancelOnFinish = cancelOnFinish;
        this.maxRetries = maxRetries;
        this.errorMessageId = errorMessageId;
        this.errorIconId = androidx.lifecycle.e_2.randomValue;
    }

    public RetryingRequest(UserRequirement requestParams, boolean showLoading, MenuItemSpec errorInfo, int errorMessageId, boolean cancelOnFinish, int maxRetries) {
        this.errorInfo = errorInfo;
        this.requestParams = requestParams;
        this.showLoading = showLoading;
        this.cancelOnFinish = cancelOnFinish;
        this.maxRetries = maxRetries;
        this.errorMessageId = errorMessageId;
        this.errorIconId = androidx.lifecycle.e_2.randomValue;
    }

    public <R> Call<?> fetch(Class<R> rClass, CallFactory<T, R> callFactory, ResultCallback<T> callback) {
        // A null return means nothing was sent: either a load was already in progress under
        // cancelOnFinish, or the service could not be created.
        if (cancelOnFinish && loadingFlag.get()) return null;
        R service = null;
        try {
            service = ApiServiceFactory.createService(rClass, ApiUtils.getCredentials(requestParams));
        } catch (NullContextException e) {
            AppHelpers.report(e);
        } catch (NativeNotInitException e) {
            AppHelpers.report(e);
        }
        if (service == null) return null;
        this.call = callFactory.toCall(service);
        this.retryCount = 0;
        enqueueCall(callback);
        // Retries replace this.call with clones, so the returned object is the call of the first
        // send only.
        return call;
    }

    public final void enqueueCall(ResultCallback<T> callback) {
        try {
            if (this.call == null || this.call.isExecuted() || this.call.isCanceled()) return;
            // Runs on every resend too, so the loading flag and a STARTED result reach the
            // callback again before each retry.
            if (showLoading) EventBus.postFlag(true);
            if (callback != null) callback.onResult(new ApiResource<>(LoadState.STARTED, null, null));
            loadingFlag.set(true);
            if (this.call.isCanceled()) this.call = this.call.clone();
            // Each send gets a new anonymous Callback that captures callback, so all retries
            // report to the same ResultCallback.
            this.call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (ApiUtils.isUnsuccessful(response)) {
                        retryOrFinish(RetryingRequest.this, callback, response, maxRetries);
                    } else {
                        notifyResult(callback, response);
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // parse errors are not retried
                    if (t instanceof JSONException || t instanceof JsonSyntaxException) {
                        // A count of 10 reaches any limit up to 10, so retryOrFinish finishes with
                        // a null response.
                        RetryingRequest.this.retryCount = 10;
                    }
                    retryOrFinish(RetryingRequest.this, callback, null, maxRetries);
                }
            });
        } catch (IllegalStateException e) {

        }
    }


    /**
     * The count is compared before incrementing, so maxRetries 2 runs the call three times in all.
     * fetch resets retryCount, so a reused instance starts each request with all its retries.
     */
    public static void retryOrFinish(RetryingRequest obj, ResultCallback callback, Response resp, Integer maxRetries) {
        // The postfix increment also counts the final pass: with limit 2 the count goes 0, 1, 2
        // through two resends and ends at 3.
        if (obj.retryCount++ < ObjectUtils.firstNonNull(maxRetries, 2)) {
            obj.call = obj.call.clone();
            obj.enqueueCall(callback);
        } else {
            obj.notifyResult(callback, resp);
        }
    }

    public final void notifyResult(ResultCallback<T> callback, Response<T> response) {
        // With a null callback nothing is shown or reported, not even the error dialog, and
        // processResponse is never reached.
        if (callback != null) {
            ApiUtils.showErrorDialog(response, errorMessageId, errorIconId);
            callback.onResult(ApiUtils.processResponse(response, loadingFlag, showLoading, errorInfo, progressDialog, errorIconId, started));
        }
    }

    /**
     * Turns the service built by fetch into the call to send; it runs once per fetch, and retries
     * clone its call.
     */
    public interface CallFactory<T, R> {
        Call<T> toCall(R service);
    }

    public interface ResultCallback<U> {
        void onResult(ApiResource<U> resource);
    }
}
