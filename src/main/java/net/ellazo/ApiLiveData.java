/*
 * Wraps a Retrofit call as LiveData of ApiResource, so observers first see a STARTED value and
 * then the processed answer. startCall builds a MainApi service from the credentials of
 * requestParams and gets a call from the factory. enqueueCall sends that call only while the
 * LiveData has active observers; otherwise pendingStart keeps it until onActive. The object is its
 * own Callback: failed or unsuccessful answers go to retryOrPost, which clones and resends up to
 * the limit and then hands the answer to postResult.
 */
package net.ellazo;

import androidx.lifecycle.LiveData;

import app.billing.model.ResourceMessage;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.state.MenuItemSpec;
import app.state.LoadState;
import app.state.UserRequirement;

import com.zenlavio.console.helper.ObjectUtils;
import com.google.gson.JsonSyntaxException;

import api.MainApi;

import ir.tapsell.plus.AppHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

import liveevent.EventBus;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiLiveData<T> extends LiveData<ApiResource<T>> implements Callback<T> {
    public boolean showLoading;
    public UserRequirement requestParams;
    public boolean cancelOnFinish;
    public final AtomicBoolean active = new AtomicBoolean(false);
    public final AtomicBoolean pendingStart = new AtomicBoolean(false);
    /**
     * Set by enqueueCall before each send and handed to ApiUtils.processResponse with the result;
     * with cancelOnFinish, startCall refuses to start while it is set.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public int errorMessageId;
    public Call<T> call;
    public int retryCount;
    public ResourceMessage progressDialog;
    public MenuItemSpec errorInfo;
    public int errorIconId;
    public Integer maxRetries;

    public ApiLiveData(UserRequirement requestParams, boolean showLoading, ResourceMessage progressDialog, int errorMessageId, boolean cancelOnFinish) {
        // Delegates with maxRetries 0, so the first failure is posted at once without a resend.
        this(requestParams, showLoading, progressDialog, errorMessageId, cancelOnFinish, 0);
    }

    public ApiLiveData(UserRequirement requestParams, boolean showLoading, ResourceMessage progressDialog, int errorMessageId, boolean cancelOnFinish, int maxRetries) {
        this.progressDialog = progressDialog;
        this.maxRetries = maxRetries;
        this.requestParams = requestParams;
        this.showLoading = showLoading;
        this.cancelOnFinish = cancelOnFinish;
        this.errorMessageId = errorMessageId;
        this.errorIconId = androidx.lifecycle.e_2.randomValue;
    }

    public ApiLiveData(UserRequirement requestParams, boolean showLoading, MenuItemSpec errorInfo, int errorMessageId, boolean cancelOnFinish) {
        this.errorInfo = errorInfo;
        this.maxRetries = 0;
        this.requestParams = requestParams;
        this.showLoading = showLoading;
        this.cancelOnFinish = cancelOnFinish;
        this.errorMessageId = errorMessageId;
        this.errorIconId = androidx.lifecycle.e_2.randomValue;
    }


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (ApiUtils.isUnsuccessful(response)) {
            retryOrPost(response);
        } else {
            postResult(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // parse errors are not retried
        if (t instanceof JSONException || t instanceof JsonSyntaxException) {
            // With any limit of 10 or less, this makes retryOrPost post the failure at once with a
            // null response.
            retryCount = 10;
        }
        retryOrPost(null);
    }

    @Override
    public void onActive() {
        active.set(true);
        // run a call that was deferred while inactive
        if (pendingStart.getAndSet(false)) {
            enqueueCall();
        }
    }

    @Override
    public void onInactive() {
        active.set(false);
    }

    public void cancelIfNotExecuted() {
        final Call<T> call = this.call;
        final boolean showLoading = this.showLoading;
        // Cancels only a call that has not been sent yet, such as one waiting in pendingStart; a
        // later onActive then finds it cancelled and sends nothing.
        if (call != null && !call.isExecuted()) {
            call.cancel();
            if (showLoading) {
                EventBus.postFlag(false);
            }
        }
    }

    public void cancelCall() {
        if (this.call != null)
            call.cancel();
        // MAX_VALUE keeps retryOrPost from resending, so the failure Retrofit reports for the
        // cancelled call is posted instead; startCall sets the count back to 0.
        this.retryCount = Integer.MAX_VALUE;
    }

    /**
     * Reads only the other instance, not this one: true when it holds no value or its value
     * reports failure.
     */
    public final <W> boolean isFinished(ApiLiveData<W> other) {
        return other.getValue() == null || other.getValue().isFailed();
    }

    public final void postResult(Response<T> response) {
        ApiUtils.showErrorDialog(response, errorMessageId, errorIconId);
        // setValue must run on the main thread; the callback executor set in ApiServiceFactory
        // delivers onResponse and onFailure there.
        setValue(ApiUtils.processResponse(response, loading, showLoading, errorInfo, progressDialog, errorIconId, false));
    }

    public final void retryOrPost(Response<T> response) {
        // The count is tested before it grows: with maxRetries 2, counts 0 and 1 resend and the
        // third answer is posted, three sends in all. Each resend goes through enqueueCall, so
        // observers see STARTED again.
        if (retryCount < ObjectUtils.firstNonNull(maxRetries, 2)) {
            retryCount++;
            // A Retrofit call can be sent only once, so each resend uses a clone.
            call = call.clone();
            enqueueCall();
        } else {
            postResult(response);
        }
    }

    public final void enqueueCall() {
        if (call == null || call.isExecuted() || call.isCanceled()) return;
        if (active.get()) {
            // postValue queues STARTED for the main thread, so observers may see it after the call
            // has been enqueued.
            postValue(new ApiResource<T>(LoadState.STARTED, null, null));
            if (showLoading) EventBus.postFlag(true);
            loading.set(true);
            call.enqueue(this);
        } else {
            pendingStart.set(true);
        }
    }

    public void startCall(ServiceCallFactory<T> serviceCallFactory) {
        // With cancelOnFinish, a second start is ignored while a request is loading; otherwise
        // this.call is replaced by the new one.
        if (cancelOnFinish && loading.get()) return;
        MainApi service;
        try {
            service = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(requestParams));
        } catch (NullContextException e) {
            AppHelpers.report(e);
            return;
        } catch (NativeNotInitException e) {
            AppHelpers.report(e);
            return;
        }
        this.call = serviceCallFactory.createCall(service);
        retryCount = 0;
        enqueueCall();
    }

    /** False while the current value is STARTED. A null value counts as idle. */
    public boolean isIdle() {
        return !(getValue() != null && (getValue().status == LoadState.STARTED));
    }

    /** Starts a request made by the factory, as startCall does. */
    public void enqueue(ServiceCallFactory<T> serviceCallFactory) {
        startCall(serviceCallFactory);
    }

    /** Starts a request made by the factory, as startCall does (comment delete sources). */
    public void load(ServiceCallFactory<T> serviceCallFactory) {
        startCall(serviceCallFactory);
    }

    /** Starts a request made by the factory, as startCall does (a trick's comment, DeepLinkTask). */
    public void post(ServiceCallFactory<T> serviceCallFactory) {
        startCall(serviceCallFactory);
    }

    /** Sends the last request again, with a fresh retry count. Nothing happens before the first. */
    public void reload() {
        if (call == null) return;
        retryCount = 0;
        call = call.clone();
        enqueueCall();
    }

    /** Forgets the last result, so observers see no value until a new request answers. */
    public void reset() {
        setValue(null);
    }

    public boolean startIfIdle(ServiceCallFactory<T> serviceCallFactory) {
        // Refuses to start while the current value is STARTED.
        boolean success = isIdle();
        if (success) startCall(serviceCallFactory);
        return success;
    }

    /**
     * Lets callers pick the MainApi endpoint; it runs once per start, and retries clone its call.
     */
    public interface ServiceCallFactory<T> {
        Call<T> createCall(MainApi service);
    }

}
