package comments;

import androidx.lifecycle.v_2;

import com.zenlavio.console.object.TrickComment;

public class TrickCommentViewModel extends CommentViewModel<TrickComment> {
    @Override
    public v_2<CommentLoader<TrickComment>> createSource() {
        // Each view model instance gets its own loader.
        return new v_2<>(new TrickCommentLoader());
    }

}
