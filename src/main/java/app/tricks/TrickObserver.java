/*
 * One class serves as both LiveData observer and item callback for BookmarksFragment; the index
 * chosen at construction picks what onChanged does with each value.
 */
package app.tricks;

import androidx.lifecycle.Observer;

import androidx.paging.PagedList;
import app.state.MenuItemSpec;
import app.trick.TrickDetailFragment;

import com.zenlavio.console.object.Trick;

import callback.Callback;
import liveevent.EventBus;

public final class TrickObserver
        implements Observer, Callback {
  public final int index;

  public final BookmarksFragment owner;

  public TrickObserver(BookmarksFragment fragment, int index) {
    this.index = index;
    owner = fragment;
  }

  @Override
  public void onChanged(Object object) {
    // 0 receives the paged tricks, any other index the load state
    switch(index) {
      case 0:
        owner.bookmarkAdapter.submitList((PagedList) object);
        break;
      case 1:
      // A null state is skipped, so no state update is shown until a non-null value arrives.
      default:
        MenuItemSpec state = (MenuItemSpec) object;
        if(state != null) {
          owner.layoutHelper.showState(state);
        }
        break;
    }
  }

  @Override
  public void onResult(Object object) {
    // The index plays no part here: every result is treated as a Trick and opens its detail
    // fragment.
    Trick trick = (Trick) object;

    EventBus.openFragment(true, true, true, TrickDetailFragment.newInstance(trick));
  }
}
