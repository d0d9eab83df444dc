package app.comments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.billing.model.BaseResponse;
import app.billing.model.ExperienceResponse;
import app.billing.model.FloatStringPair;
import app.billing.model.ResourceMessage;
import app.database.PositionMapper;
import app.dispatch.MultiCallback;
import app.dispatch2.CommandDispatcher;
import app.paging.ItemPager;
import app.state.UserRequirement;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.GameComment;

import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;

import request.ReportDispatcher;

/**
 * This holds one game's comment paging, its two API sources and the report dispatcher for one
 * selection index.
 */
public class CommentSession {
    public final ItemPager<GameComment, Void> commentEvents = new ItemPager<>();
    public final MutableLiveData<FlaggedLiveData<FloatStringPair>> sessionResult = new MutableLiveData<>(new FlaggedLiveData(null));
    public final MutableLiveData<FlaggedLiveData<Void>> loadingResult = new MutableLiveData<>(new FlaggedLiveData(null));
    // The login dialog event that ReportDispatcher and ContextChecker show.
    public final MutableLiveData<FlaggedLiveData<Void>> context = loadingResult;
    public final ApiLiveData<BaseResponse> commentSource2;
    /** The "rm_ga_cmnt" comment delete request: the commentSource2 source. */
    public final ApiLiveData<BaseResponse> commentRemoval;
    public final Game game;
    public final int commentIndex;
    public final ApiLiveData<ExperienceResponse> commentSource;
    public final LiveData<PositionedValue.Position> stateData;
    public final ReportDispatcher dispatcher;
    public final LiveData<Void> stateFeed;

    public CommentSession(Game game, int i) {
        UserRequirement requirement;
        // requirement is assigned inline so both sources are built with ONLY_USERTOKEN and the
        // same remaining arguments.
        this.commentSource2 = new ApiLiveData<>(requirement = UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
        this.commentRemoval = this.commentSource2;
        this.game = game;
        this.commentIndex = i;
        this.commentSource = new ApiLiveData<>(requirement, true, ResourceMessage.defaultMessage(), 12, true);
        // The game's comments, in pages of 100 (the size MultiCallback sends), from the selected comment if any.
        this.commentEvents.refresh(false, 100, requirement, i, new MultiCallback(this), CommandDispatcher.DEFAULT, null);
        // stateData follows commentSource. stateFeed follows commentSource2 (a delete) through
        // lookupAction, which checks each response and always emits null; as a rating does, a
        // delete done loads the comments again, without the deleted one.
        this.stateData = Transformations.map(this.commentSource, new PositionMapper(this));
        this.dispatcher = new ReportDispatcher(this.loadingResult);
        game.fetchDetails(false);
        this.stateFeed = Transformations.map(this.commentSource2, resource -> {
            if (resource.isSuccess() && resource.data.isResultCodeDefault()) this.commentEvents.refresh();
            return (Void) CommentMapper.lookupAction.apply(resource);
        });
    }
}
