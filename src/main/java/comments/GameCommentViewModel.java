package comments;

import androidx.lifecycle.v_2;

import com.zenlavio.console.object.GameComment;

public class GameCommentViewModel extends CommentViewModel<GameComment> {
    @Override
    public v_2<CommentLoader<GameComment>> createSource() {
        // Each view model instance gets its own loader.
        return new v_2<>(new GameCommentLoader());
    }
}
