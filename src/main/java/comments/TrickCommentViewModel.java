/*
 * Starts the trick-comment view model with a TrickCommentLoader already in its source.
 */
package comments;

import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.object.TrickComment;

public class TrickCommentViewModel extends CommentViewModel<TrickComment> {
    @Override
    public MutableLiveData<CommentLoader<TrickComment>> createSource() {
        return new MutableLiveData<>(new TrickCommentLoader());
    }

}
