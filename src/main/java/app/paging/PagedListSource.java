/*
 * Supplies Android paging with integer-keyed pages fetched through MainApi. Every load creates a
 * RetryingRequest, which is recorded in pendingCalls. It then builds a MainApi service from that
 * request's credentials. The subclass's RequestFactory turns the service into a Retrofit call,
 * which is enqueued with a callback object that holds this source and the paging callback.
 * Subclasses convert a response into page items through toItems. The dispatch helpers forward raw
 * items to ListCallback, the response's relative date to ChangeListener, and load states to a
 * StatusListener or EventBus.
 */
package app.paging;

import app.billing.model.PagedResponse;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.state.MenuItemSpec;
import app.state.UserRequirement;

import api.MainApi;

import com.zenlavio.console.adUtils.DispatchCallback;

import ir.tapsell.plus.AppHelpers;

import liveevent.EventBus;

import net.ellazo.ApiResource;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import net.ellazo.RetryingRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.paging.PageKeyedDataSource;

/**
 * T is the raw item type in a response, U the item type handed to paging, Y the type of the value
 * sent to ChangeListener, and W the response type that carries both.
 */
public abstract class PagedListSource<T, U, Y, W extends PagedResponse<T, Y>> extends PageKeyedDataSource<Integer, U> {
    public ChangeListener<Y> changeListener;
    public final ListCallback<T> listCallback;
    public final LoadStateProvider loadStateProvider;
    /**
     * Every request from createRequest is appended here.
     */
    public final List<RetryingRequest<W>> pendingCalls = new ArrayList();
    public final RequestFactory<W> requestFactory;
    public final UserRequirement requestType;
    public StatusListener statusListener;
    /**
     * Identifies this source's posts when load states go to EventBus.postCondition.
     */
    public final int workerId;

    public final Integer initialKey;
    public final RetryCheck retryCheck;

    public PagedListSource(UserRequirement requestType, Integer initialKey, RetryCheck retryCheck, RequestFactory<W> requestFactory, LoadStateProvider loadStateProvider, ListCallback<T> listCallback) {
        this.requestFactory = requestFactory;
        this.loadStateProvider = loadStateProvider;
        this.requestType = requestType;
        this.listCallback = listCallback;
        this.workerId = androidx.lifecycle.e_2.randomValue;
        this.initialKey = initialKey;
        this.retryCheck = retryCheck;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, U> callback) {
        // A present but disabled RetryCheck ends the initial load at once with an empty page and
        // null keys, so paging asks for no neighbouring pages.
        RetryCheck retryCheck = this.retryCheck;
        Object service = null;
        if (retryCheck != null && !retryCheck.isEnabled()) {
            callback.onResult(Collections.<U>emptyList(), null, null);
            return;
        }
        // An empty load state is announced before the request starts.
        dispatchLoadState(MenuItemSpec.empty());
        Integer num;
        Integer maxItems;
        // A non-zero initial key is sent as the upper bound; otherwise loading starts at 0.
        if (this.initialKey != null && this.initialKey.intValue() != 0) {
            maxItems = this.initialKey;
            num = null;
        } else {
            num = 0;
            maxItems = null;
        }
        RetryingRequest<W> newRequest = createRequest();
        DispatchCallback dispatchCallback = new DispatchCallback(this, params, callback);
        // The call is skipped only when the request is set to cancel on finish and its loading
        // flag is already set.
        if (!newRequest.cancelOnFinish || !newRequest.loadingFlag.get()) {
            try {
                // If building the service fails, the error is reported and service stays null.
                // Then neither the call nor the callback runs, so paging gets no result for this
                // load.
                service = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(newRequest.requestParams));
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
            } catch (NullContextException e) {
                AppHelpers.report(e);
            }
            if (service != null) {
                // Example: initialKey 7 leads to createCall(api, null, 7), while initialKey null
                // or 0 leads to createCall(api, 0, null).
                newRequest.call = this.requestFactory.createCall((MainApi) service, num, maxItems);
                newRequest.enqueueCall(dispatchCallback);
            }
        }
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, U> callback) {
        RetryingRequest<W> newRequest = createRequest();
        // Same as loadBefore except for the last PageResultCallback argument, which is 0 here and
        // 1 there.
        PageResultCallback resultCallback = new PageResultCallback(this, params, callback, 0);
        if (!newRequest.cancelOnFinish || !newRequest.loadingFlag.get()) {
            Object service;
            try {
                service = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(newRequest.requestParams));
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
                service = null;
            } catch (NullContextException e) {
                AppHelpers.report(e);
                service = null;
            }
            if (service != null) {
                // The key given by paging is sent as fromPage with no upper bound.
                newRequest.call = this.requestFactory.createCall((MainApi) service, params.key, null);
                newRequest.enqueueCall(resultCallback);
            }
        }
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, final LoadCallback<Integer, U> callback) {
        RetryingRequest<W> newRequest = createRequest();
        PageResultCallback resultCallback = new PageResultCallback(this, params, callback, 1);
        if (!newRequest.cancelOnFinish || !newRequest.loadingFlag.get()) {
            Object service;
            try {
                service = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(newRequest.requestParams));
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
                service = null;
            } catch (NullContextException e) {
                AppHelpers.report(e);
                service = null;
            }
            if (service != null) {
                newRequest.call = this.requestFactory.createCall((MainApi) service, params.key, null);
                newRequest.enqueueCall(resultCallback);
            }
        }
    }

    /**
     * Subclasses map one response into the list of items paging stores for that page.
     */
    public abstract List<U> toItems(W w);

    public final RetryingRequest<W> createRequest() {
        // Each load gets a fresh request for requestType.
        RetryingRequest<W> request = new RetryingRequest<>(this.requestType, true, null, 13, false);
        this.pendingCalls.add(request);
        return request;
    }

    public final void dispatchItems(PagedResponse<T, Y> response) {
        // Items are forwarded only when a listener exists and the response is non-null and not
        // empty.
        if (this.listCallback != null && response != null && !response.isEmpty()) {
            this.listCallback.onItems(response.getItems());
        }
    }

    public final void dispatchChange(ApiResource<W> resource, boolean isApiForce) {
        if (this.changeListener != null) {
            // resource.data must be non-null whenever a change listener is set, because its
            // relative date is read without a check.
            this.changeListener.onChange(isApiForce, resource.data.getRelDate());
        }
    }

    public final void dispatchLoadState(MenuItemSpec state) {
        // Nothing is reported without a loadStateProvider. With one, a statusListener takes
        // precedence over posting to EventBus under workerId.
        if (this.loadStateProvider != null) {
            if (this.statusListener != null) {
                this.statusListener.onStatus(state);
            } else {
                EventBus.postCondition(state, this.workerId);
            }
        }
    }

    public interface RequestFactory<W> {
        /**
         * loadInitial sets exactly one of fromPage and toPage. loadAfter and loadBefore pass the
         * paging key as fromPage and null as toPage.
         */
        retrofit2.Call<W> createCall(MainApi mainApi, Integer fromPage, Integer toPage);
    }

    public interface LoadStateProvider {
        MenuItemSpec getLoadState();
    }

    public interface ListCallback<T> {
        void onItems(List<T> list);
    }

    public interface ChangeListener<Y> {
        void onChange(boolean isApiForce, Y value);
    }

    public interface StatusListener {
        void onStatus(MenuItemSpec state);
    }

    public interface RetryCheck {
        /**
         * When this returns false, the initial load yields an empty page instead of a request.
         */
        boolean isEnabled();
    }
}
