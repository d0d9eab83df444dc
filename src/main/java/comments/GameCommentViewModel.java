/*
 * Starts the game-comment view model with a GameCommentLoader already in its source.
 */
package comments;

import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.object.GameComment;

public class GameCommentViewModel extends CommentViewModel<GameComment> {
    @Override
    public MutableLiveData<CommentLoader<GameComment>> createSource() {
        return new MutableLiveData<>(new GameCommentLoader());
    }
}
