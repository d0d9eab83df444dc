/*
 * Holds the state of a trick's comment screen: paging through comments, posting new ones, and the
 * live results of the related API calls. commentCache loads pages and reports its status into
 * pageLoadState. postComment hands a payload to pageRequest. The two ApiLiveData sources are
 * mapped into repositoryState and commentFeedState. In loadComments, refreshPending and hasMore
 * decide whether a load starts over.
 */
package app.comment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.TrickComment;

import app.core.error.NullContextException;

import app.state2.FlaggedLiveData;

import gamelist.adapter.ActionDispatcher;

import check.ContextChecker;
import request.ReportDispatcher;

import ir.tapsell.plus.AppHelpers;

import messages.Message;

import app.billing.model.BaseResponse;
import model.CommentPayload;
import app.billing.model.ExperienceResponse;
import app.billing.model.ResourceMessage;

import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;

import app.paging.ItemPager;

import app.ringtones.TaskDispatcher;

import app.state.MenuItemSpec;
import app.state.UserRequirement;

public class CommentViewModel {
    public boolean hasMore;
    public int pageIndex;
    public int pageCount;
    public int totalCount;
    public int commentCount;
    /**
     * Set by CommentSendRequest.send: true when the sent payload has no action id.
     */
    public boolean hasSelfTrick;
    public boolean refreshPending;

    public final ApiLiveData<BaseResponse> commentFeed;
    public final LiveData<Void> commentFeedState;

    public final ReportDispatcher pager;
    public final LiveData<PositionedValue.Position> repositoryState;
    public final ItemPager<TrickComment, Void> commentCache;

    public final MutableLiveData<FlaggedLiveData<Void>> pageState;
    public final MutableLiveData<FlaggedLiveData<CommentPayload>> pageRequest;
    public final MutableLiveData<MenuItemSpec> pageLoadState;
    public final MutableLiveData<Message<Boolean>> removeTrickResult;
    public final ApiLiveData<ExperienceResponse> commentRepository;

    public CommentViewModel() {
        this.commentCache = new ItemPager<>();
        // Both flag holders start with a non-null wrapper, so postComment's null checks pass from
        // the start.
        this.pageState = new MutableLiveData<>(new FlaggedLiveData(null));
        this.pageRequest = new MutableLiveData<>(new FlaggedLiveData(null));
        this.pageLoadState = new MutableLiveData<>();
        // commentFeed and commentRepository are built with the same settings.
        this.commentFeed = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
        this.removeTrickResult = new MutableLiveData<>();
        this.commentRepository = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
        // The report dispatcher takes pageState, so pageState must be assigned first.
        this.pager = new ReportDispatcher(this.pageState);
        // Variant 0 of CommentResultMapper maps repository results to positions; variant 1 below
        // maps the feed.
        this.repositoryState = Transformations.map(this.commentRepository, (kotlin.jvm.functions.Function1) new CommentResultMapper(this, 0)::apply);
        this.commentCache.statusListener = new TaskDispatcher(this.pageLoadState);
        this.commentFeedState = Transformations.map(this.commentFeed, (kotlin.jvm.functions.Function1) new CommentResultMapper(this, 1)::apply);
    }

    public final void postComment(String comment, Integer actionId, Integer commentId) {
        // Nothing is posted without a page state or an available context, and a missing context is
        // reported rather than thrown.
        if (this.pageState.getValue() == null) return;

        try {
            if (!ContextChecker.isAvailable(pageState)) return;

            FlaggedLiveData<CommentPayload> request = this.pageRequest.getValue();
            if (request != null) {
                // The constructor takes action id, comment id, then text, which is not this
                // method's parameter order.
                CommentPayload payload = new CommentPayload(actionId, commentId, comment);
                request.holder.value = payload;
                // The payload is written before setActive, so the holder never becomes active
                // while still carrying an old value.
                request.setActive();
            }
        } catch (NullContextException ex1) {
            AppHelpers.report(ex1);
        }
    }

    public final void loadComments(Boolean moreAvailable) {
        boolean reload;
        // start over when a refresh is pending or more comments became available
        if (this.refreshPending || !this.hasMore && ((Boolean) ObjectUtils.firstNonNull(moreAvailable, false)).booleanValue())
            reload = true;
        else

            reload = false;

        // A null argument counts as false when choosing reload and leaves hasMore unchanged. For
        // example, with hasMore false and moreAvailable true, reload is true and hasMore becomes
        // true. A later call with true again then gives reload false unless a refresh is pending.
        if (moreAvailable != null)
            this.hasMore = moreAvailable;

        // Three CommentPageCallbacks variants and the anonymous-load dispatcher are handed to the
        // pager, together with the current commentCount.
        this.commentCache.load(
                reload,
                100,
                UserRequirement.ONLY_USERTOKEN,
                this.commentCount,
                new CommentPageCallbacks(this, 0),
                new CommentPageCallbacks(this, 1),
                new CommentPageCallbacks(this, 2),
                ActionDispatcher.loadAnonymous);

        // The flag is cleared only after load, so one pending refresh causes exactly one
        // reload.
        this.refreshPending = false;
    }
}
