/*
 * Requests trick comments with the stored token, the pager's start offset, the list kind and sort
 * sent as 1 or null; deletions go to rm_tr_cmnt.
 */
package comments;

import com.zenlavio.console.object.TrickComment;

import api.MainApi;
import app.billing.model.PagedResponse;
import session.StateStore;
import retrofit2.Call;

public class TrickCommentLoader extends CommentLoader<TrickComment> {
    @Override
    public Call<PagedResponse<TrickComment, Void>> request(MainApi mainApi, Integer x, Integer y,
                                                              int kind, boolean sort) {
        // The token is read from StateStore on every page request.
        return mainApi.listTrickComments(
                "all_tr_cm",
                StateStore.getToken(),
                x,
                kind,
                sort ? 1 : null);
    }

    @Override
    public String getEndpoint() {
        return "rm_tr_cmnt";
    }
}
