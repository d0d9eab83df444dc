/*
 * Trick-comment list: shows the toggle header, allows sorting only when permission flag 1 is set,
 * and shares its view model through the parent fragment.
 */
package comments;

import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.object.TrickComment;

import prefs.PreferenceHelper;
import config.SpecialPermissions;

public class TrickCommentFragment extends CommentListFragment<TrickComment> {
    @Override
    public boolean isSortable() {
        SpecialPermissions.load();
        // Reloads the permission value before each check.
        return PreferenceHelper.hasFlag(SpecialPermissions.value, 1);
    }

    @Override
    public boolean hasTrickSection() {
        // True makes onCreateView inflate the header and attach a kind-0 ToggleListener to it.
        return true;
    }

    @Override
    public CommentViewModel<TrickComment> createViewModel() {
        return new ViewModelProvider(getParentFragment()).get(TrickCommentViewModel.class);
    }
}
