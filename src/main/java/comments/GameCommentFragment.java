/*
 * Game-comment list: no toggle header, sorting allowed only when permission flag 2 is set, and the
 * view model shared through the parent fragment.
 */
package comments;

import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.object.GameComment;

import prefs.PreferenceHelper;
import config.SpecialPermissions;

public class GameCommentFragment extends CommentListFragment<GameComment> {
    @Override
    public boolean isSortable() {
        // Reloads the permission value before every check, so each call sees the current value.
        SpecialPermissions.load();
        return PreferenceHelper.hasFlag(SpecialPermissions.value, 2);
    }

    @Override
    public CommentViewModel<GameComment> createViewModel() {
        return new ViewModelProvider(getParentFragment()).get(GameCommentViewModel.class);
    }

    @Override
    public boolean hasTrickSection() {
        return false;
    }
}
