/*
 * Maps the results of the comment view model's requests into side effects and a value for the
 * derived LiveData. Type 0 handles the response to posting a comment. Depending on the result code
 * it reports an error, resets pageState or posts a message. On success it posts a message,
 * refreshes the list for one code and clears the pending comment request, and it returns the
 * resource's progress. Any other type handles the removal response: it posts a true Message on
 * success, reports the failure otherwise, and always returns null.
 */
package app.comment;

import liveevent.EventBus;

import app.state2.FlaggedLiveData;

import androidx.arch.core.util.Function;

import messages.Message;

import app.billing.model.BaseResponse;
import model.CommentPayload;
import app.billing.model.ExperienceResponse;
import app.billing.model.ResourceMessage;

import net.ellazo.ApiResource;

import reporting.ErrorReporter;

public final class CommentResultMapper implements Function {
    public final int type;
    public final CommentViewModel viewModel;

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0: {
                CommentViewModel target = this.viewModel;
                ApiResource resource = (ApiResource) value;
                // Unsuccessful resources skip all handling but still return their progress, so the
                // loading state keeps updating.
                if (resource.isSuccess()) {
                    BaseResponse response = (ExperienceResponse) resource.data;
                    // Code 10 and the default code count as success; every other code is checked
                    // against 28, 3 and 11 in that order, and any other code does nothing.
                    if (!response.isResultCode10() && !response.isResultCodeDefault()) {
                        if (response.isResultCode28()) {
                            ErrorReporter.reportError(resource);
                        } else if (response.isResultCode3()) {
                            FlaggedLiveData<Void> state = target.pageState.getValue();
                            if (state != null) {
                                state.setValue(null);
                            }
                        } else if (response.isResultCode11()) {
                            EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821094));
                        }
                    } else {
                        int messageId;
                        if (response.isResultCode10()) {
                            // hasSelfTrick, which CommentSendRequest sets when the payload has no
                            // action id, picks between two messages; only code 10 also refreshes
                            // the comment pager.
                            messageId = target.hasSelfTrick ? 2131821131 : 2131820675;
                            target.commentCache.refresh();
                        } else {
                            messageId = target.hasSelfTrick ? 2131821132 : 2131820676;
                        }

                        EventBus.post(0, ResourceMessage.ofResource(messageId));
                        // On success the pending comment request is cleared, which empties the
                        // payload that postComment stored.
                        FlaggedLiveData<CommentPayload> request = target.pageRequest.getValue();
                        if (request != null) {
                            request.clearValue();
                        }
                    }
                }

                return resource.getProgress();
            }
            default: {
                CommentViewModel target = this.viewModel;
                ApiResource resource = (ApiResource) value;
                // postValue delivers the Message on the main thread, possibly after this call has
                // returned.
                if (resource.isSuccess() && ((BaseResponse) resource.data).isResultCodeDefault()) {
                    target.removeTrickResult.postValue(new Message<>(Boolean.TRUE));
                } else {
                    ErrorReporter.reportFailure(resource);
                }

                return null;
            }
        }
    }

    public CommentResultMapper(CommentViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
