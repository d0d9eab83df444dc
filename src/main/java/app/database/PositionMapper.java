package app.database;

import app.billing.model.ExperienceResponse;
import app.billing.model.FloatStringPair;
import app.comments.CommentSession;
import app.state2.FlaggedLiveData;

import kotlin.jvm.functions.Function1;

import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;

/**
 * Maps the answers of a game rating request (CommentSession.commentSource) to the request's
 * progress. An accepted rating closes the rating dialog and reloads the game's comments, where
 * the rating now shows.
 */
public final class PositionMapper implements Function1<ApiResource<ExperienceResponse>, PositionedValue.Position> {
    public final CommentSession session;

    public PositionMapper(CommentSession session) {
        this.session = session;
    }

    @Override
    public PositionedValue.Position invoke(ApiResource<ExperienceResponse> resource) {
        if (resource.isSuccess() && resource.data.isResultCodeDefault()) {
            FlaggedLiveData<FloatStringPair> dialog = session.sessionResult.getValue();
            if (dialog != null) {
                dialog.clearValue();
            }
            session.commentEvents.refresh();
        }
        return resource.getProgress();
    }
}
