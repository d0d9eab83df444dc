/*
 * Sends comment report requests. A game comment goes to "ga_cmnt_rprt" through
 * setCommentSelection, and a trick comment goes to "tr_cmnt_rprt" through setSelectedItem. Both
 * carry the two ints of the IntPair. createCall only builds the call for the caller to run, while
 * runReport builds and queues it on the target's own ApiLiveData. The kind values map differently
 * in the two methods: in createCall kind 0 picks the game endpoint, while in runReport kind 1
 * does.
 */
package app.comments;

import api.MainApi;
import app.billing.model.IntPair;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import retrofit2.Call;
import ir.tapsell.plus.AppHelpers;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

public final class CommentReportTask implements ApiLiveData.ServiceCallFactory {
    /**
     * Chooses the endpoint, and in runReport also the expected type of the argument.
     */
    public final int kind;
    public final IntPair report;

    public CommentReportTask(IntPair intPair, int i) {
        this.kind = i;
        this.report = intPair;
    }

    @Override
    public Call createCall(MainApi mainApi) {
        switch (this.kind) {
            case 0:
                IntPair intPair = this.report;
                // The pair's first and second values are passed to the request in that order.
                return mainApi.setCommentSelection("ga_cmnt_rprt", intPair.first, intPair.second);
            default:
                IntPair intPair2 = this.report;
                return mainApi.setSelectedItem("tr_cmnt_rprt", intPair2.first, intPair2.second);
        }
    }

    /**
     * For kind 1, obj must be a CommentSession; otherwise it must be a trick comments' CommentViewModel, or the
     * cast throws.
     */
    public void runReport(Object obj) {
        switch (this.kind) {
            case 1:
                IntPair intPair = this.report;
                ApiLiveData apiLiveData2 = ((CommentSession) obj).dispatcher.liveData;
                // A report is dropped, not queued, while a previous call is loading and
                // cancelOnFinish is set.
                if (apiLiveData2.cancelOnFinish && apiLiveData2.loading.get()) {
                    return;
                }
                try {
                    // Builds the service with credentials from the live data's request parameters
                    // each time, so a report uses the current request parameters.
                    apiLiveData2.call = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(apiLiveData2.requestParams)).setCommentSelection("ga_cmnt_rprt", intPair.first, intPair.second);
                    apiLiveData2.enqueueCall();
                    return;
                } catch (NullContextException e) {
                    AppHelpers.report(e);
                    return;
                } catch (NativeNotInitException e2) {
                    AppHelpers.report(e2);
                    return;
                }
            default:
                IntPair intPair2 = this.report;
                ApiLiveData apiLiveData3 = ((app.comment.CommentViewModel) obj).pager.liveData;
                // Same in-flight guard as the game branch, applied to the pager's live data.
                if (apiLiveData3.cancelOnFinish && apiLiveData3.loading.get()) {
                    return;
                }
                try {
                    apiLiveData3.call = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(apiLiveData3.requestParams)).setSelectedItem("tr_cmnt_rprt", intPair2.first, intPair2.second);
                    apiLiveData3.enqueueCall();
                    return;
                } catch (NullContextException e3) {
                    AppHelpers.report(e3);
                    return;
                } catch (NativeNotInitException e4) {
                    AppHelpers.report(e4);
                    return;
                }
        }
    }
}
