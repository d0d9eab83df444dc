/*
 * Sends one comment for a trick, built from a type and a CommentPayload, through
 * MainApi.updateTrick. send performs the request itself on a CommentViewModel's comment
 * repository. createCall, by contrast, only builds the same call from a given MainApi for
 * ApiLiveData to run.
 */
package app.comment;

import api.MainApi;

import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

import retrofit2.Call;

import ir.tapsell.plus.AppHelpers;

import model.CommentPayload;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;

public final class CommentSendRequest implements ApiLiveData.ServiceCallFactory {
    public final int type;
    public final CommentPayload request;

    // sends the comment unless the repository is still busy with a call that must finish first
    public void send(Object anyTarget) {
        int type = this.type;
        CommentPayload request = this.request;

        CommentViewModel viewModel = (CommentViewModel) anyTarget;
        // hasSelfTrick is true only when the payload has no action id, and it is set even if the
        // send below is skipped.
        viewModel.hasSelfTrick = request.actionId == null;
        ApiLiveData commentRepo = viewModel.commentRepository;
        // When the repository cancels on finish and a call is still loading, nothing is sent;
        // otherwise the new call replaces commentRepo.call and is enqueued.
        if (!commentRepo.cancelOnFinish || commentRepo.loading.get() == false) {
            MainApi call = null;
            try {
                call = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(commentRepo.requestParams));
            }
            catch (NullContextException ex) { AppHelpers.report(ex); return; }
            catch (NativeNotInitException ex) { AppHelpers.report(ex); return; }
            commentRepo.call = call.updateTrick("uf", type, "comment", request.text, request.actionId, request.commentId);
            commentRepo.enqueueCall();
        }

    }

    public CommentSendRequest(int type, CommentPayload request, int variant) {
        this.type = type;
        this.request = request;
    }

    @Override
    public Call createCall(MainApi api) {
        int type = this.type;
        CommentPayload request = this.request;
        // Uses the same arguments as send, so both paths produce an identical request.
        return api.updateTrick("uf", type, "comment", request.text, request.actionId, request.commentId);
    }
}
