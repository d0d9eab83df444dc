/*
 * A single Function whose behaviour depends on kind. There is one shared instance per kind, and
 * most kinds are used with Transformations.map. Kinds 1, 3, 4 and 5 only read a field of the
 * input. Kind 0 reports a failed response and maps it to null. Kind 2 may start a credit config
 * request before returning the user. Any other kind pulls credit data out of a response. The input
 * must be the type each case casts to, or apply throws ClassCastException.
 */
package app.comments;

import androidx.arch.core.util.Function;

import api.MainApi;
import app.billing.model.DataResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.JsonResponse;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.judgment.JudgmentState;
import app.main.MainViewModel;
import app.main.listeners.TrickEditState;
import app.requestmoney.RequestMoneyViewState;
import ir.tapsell.plus.AppHelpers;
import liveevent.EventBus;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import reporting.ErrorReporter;

public final class CommentMapper implements Function {
    public static final CommentMapper lookupAction = new CommentMapper(0);
    public static final CommentMapper creditAction = new CommentMapper(1);
    public static final CommentMapper reportAction = new CommentMapper(2);
    public static final CommentMapper shareAction = new CommentMapper(3);
    public static final CommentMapper voteAction = new CommentMapper(4);
    public static final CommentMapper deleteAction = new CommentMapper(5);
    public static final CommentMapper fetchAction = new CommentMapper(6);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        JsonResponse userCredit = null;
        switch (this.kind) {
            case 0:
                // Always returns null, so a stream mapped this way carries only the fact that a
                // response arrived.
                ErrorReporter.reportFailure((ApiResource) obj);
                return null;
            case 1:
                return ((TrickEditState) obj).bodyError;
            case 2:
                RequestMoneyViewState requestMoneyViewState = (RequestMoneyViewState) obj;
                ApiLiveData apiLiveData = requestMoneyViewState.userResource;
                // Sends a request only when the previous call has finished for the current token,
                // and not while one is still loading with cancelOnFinish set. This stops duplicate
                // calls.
                if (apiLiveData.isFinished(requestMoneyViewState.tokenResource) && (!apiLiveData.cancelOnFinish || !apiLiveData.loading.get())) {
                    MainApi mainApi;
                    try {
                        mainApi = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(apiLiveData.requestParams));
                    } catch (NullContextException e) {
                        AppHelpers.report(e);
                        // When the service cannot be built, the error is reported and the current
                        // user is returned with no request queued.
                        return requestMoneyViewState.user;
                    } catch (NativeNotInitException e2) {
                        AppHelpers.report(e2);
                        return requestMoneyViewState.user;
                    }
                    // Replaces the pending call on the shared ApiLiveData, then queues it. The
                    // user LiveData is still returned right away.
                    apiLiveData.call = mainApi.getAppConfig("credd");
                    apiLiveData.enqueueCall();
                }
                return requestMoneyViewState.user;
            case 3:
                return ((MainViewModel) obj).buyState;
            case 4:
                return ((MainViewModel) obj).toggleState;
            case 5:
                return ((JudgmentState) obj).timeLeft;
            // Every kind not listed above, including fetchAction, lands here.
            default:
                ApiResource apiResource = (ApiResource) obj;
                if (apiResource.isSuccess()) {
                    // Only result code 52 yields credit data. A default result code posts a
                    // message on the event bus instead.
                    if (((DataResponse) apiResource.data).isResultCode52()) {
                        userCredit = (JsonResponse) ((DataResponse) apiResource.data).getData();
                    } else if (((DataResponse) apiResource.data).isResultCodeDefault()) {
                        EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820763));
                    }
                }
                // Null for a failed response, for a default result code, and for any other code.
                return userCredit;
        }
    }

    public CommentMapper(int kind) {
        this.kind = kind;
    }
}
