/*
 * Carries a keyword and an Integer id and uses them in one of two ways chosen by mode. As a
 * ServiceCallFactory it builds the same search request that FaqRepository.filterFaqs enqueues. In
 * onResult, mode 1 (the two-argument constructor) treats the callback as a TrickEditState and
 * enqueues an add request on its source when the pair differs from the last recorded one. Every
 * other mode treats the callback as a SupportStateHolder and starts an asynchronous database query
 * with the pair.
 */
package app.faq2;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.helper.ObjectUtils;

import ir.tapsell.plus.AppHelpers;

import app.main.listeners.TrickEditState;
import app.dispatch.TaskDispatcher;
import app.data.DbRunner;
import app.support.SupportStateHolder;
import app.core.error.NullContextException;
import app.core.error.NativeNotInitException;

import retrofit2.Call;

import api.MainApi;

public final class FaqFilterCallback implements ApiLiveData.ServiceCallFactory {
    
    public final int mode;

    public final Integer categoryId;

    public final String keyword;

    public void onResult(Object callback) {
        switch (this.mode) {
            case 1:
                {
                    Integer id = this.categoryId;
                    String title = this.keyword;
                    TrickEditState state = (TrickEditState) callback;
                    // keyword must be non-null here because equals is called on it, while the id
                    // comparison is null-safe, so a null id against a null pendingId counts as
                    // unchanged; e.g. "abc"/5 against draftTitle "abc" and pendingId 5 sends
                    // nothing, but id null against pendingId 5 sends a request.
                    boolean titleChanged = !title.equals(state.draftTitle);
                    boolean idChanged = !ObjectUtils.equalsSafe(id, state.pendingId);
                    if (titleChanged || idChanged) {
                        // A call in flight for the old pair is cancelled; one for this pair runs on.
                        state.syleVanSource.cancelCall();
                        ApiLiveData source = state.syleVanSource;
                        enqueue: {
                            // a running request is not replaced when the source allows only one at a time
                            if (!source.cancelOnFinish || !source.loading.get()) {
                                MainApi api;
                                try {
                                    api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(source.requestParams));
                                } catch (NullContextException e) {
                                    AppHelpers.report(e);
                                    break enqueue;
                                } catch (NativeNotInitException e) {
                                    AppHelpers.report(e);
                                    break enqueue;
                                }
                                source.call = api.addTrick("nw_tr_sim", id, title, null);
                                source.enqueueCall();
                            }
                        }
                        // The pair is recorded even when the request was skipped or the service
                        // could not be created, so repeating the same pair will not send it again.
                        state.draftTitle = title;
                        state.pendingId = id;
                    }
                    return;
                }
            default:
                {
                    String text = this.keyword;
                    Integer id = this.categoryId;
                    SupportStateHolder holder = (SupportStateHolder) callback;
                    // Any mode other than 1 lands here, including a mode of 0 passed to the
                    // three-argument constructor.
                    DbRunner.queryAsync(TaskDispatcher.DISPATCHER_5, new DispatchCallback(holder, text, id));
                    return;
                }
        }
    }

    @Override
    public Call createCall(MainApi proxy) {
        return proxy.searchTags("filtr_faq", this.keyword, this.categoryId);
    }

    public FaqFilterCallback(final Integer limit, final String keyword) {
        this.mode = 1;
        this.categoryId = limit;
        this.keyword = keyword;
    }

    public FaqFilterCallback(final String category, final Integer limit, int mode) {
        this.mode = mode;
        this.keyword = category;
        this.categoryId = limit;
    }
}
