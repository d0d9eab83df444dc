/*
 * One adapter type covers every GameInfoFragment callback. kind selects the branch in onChanged,
 * while onLengthChecked and onResult run the same way for any kind. Kinds 0 to 3 observe the view
 * model's titles, loadingState, favouriteState and pagedState; the fragment uses kind 4 for trick
 * picks and kind 5 for debounced text. Each branch acts on fields of the owning fragment.
 */
package app.game;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.billing.model.ConsoleListResponse;
import callback.Callback;
import androidx.paging.PagedList;
import app.search.DebouncedTextWatcher;
import app.trick.TrickDetailFragment;

import com.zenlavio.console.object.Trick;

import liveevent.EventBus;

import tasks.TaskRunnable;

// Callbacks for GameInfoFragment.
// The 'kind' field determines which observer logic runs in onChanged().
public final class GameObserverAdapter implements Observer, Callback, DebouncedTextWatcher.LengthListener {
    public final int kind;
    public final GameInfoFragment owner;

    public GameObserverAdapter(GameInfoFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLengthChecked(boolean hint) {
        final GameInfoFragment fragment = owner;
        int argNone = GameInfoFragment.ARG_NONE;
        // Posting to the main looper runs TaskRunnable on the UI thread, whichever thread the
        // watcher reports from.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(fragment));
    }

    @Override
    public void onResult(Object item) {
        final GameInfoFragment fragment = owner;
        Trick trick = (Trick) item;
        int argNone = GameInfoFragment.ARG_NONE;
        // Mutates the shared Trick before the detail fragment is created from it.
        trick.setSeenBefore(true);
        EventBus.openFragment(true, true, true, TrickDetailFragment.newInstance(trick));
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // titles: submit the page list and refresh the sections
                final GameInfoFragment fragment = owner;
                PagedList fragmentState = (PagedList) value;
                fragment.dialogController.submitList(fragmentState);
                // Sections are updated after the list is submitted so the view reflects the new
                // pages.
                fragment.listController.update();
                break;
            case 1:
                // loadingState: switch the toggle button text
                final GameInfoFragment fragment2 = owner;
                Boolean loading = (Boolean) value;
                // true selects the first string resource, and false selects the second.
                fragment2.binding.titleText.setText(loading ? 2131821176 : 2131821228);
                break;
            case 2:
                // favouriteState: store the checked flag in the title and the arguments
                final GameInfoFragment fragment3 = owner;
                Boolean isFav = (Boolean) value;
                fragment3.gameTitle.setChecked(isFav.booleanValue());
                // Writing the title back into the arguments means a recreated fragment reads the
                // updated checked flag.
                fragment3.getArguments().putParcelable("arg_key", fragment3.gameTitle);
                break;
            // Besides kind 3, any unmatched kind also lands here.
            default: {
                // pagedState: no action
                final GameInfoFragment fragment4 = owner;
                ConsoleListResponse response = (ConsoleListResponse) value;
                int argNone = GameInfoFragment.ARG_NONE;
                break;
            }
        }
    }
}
