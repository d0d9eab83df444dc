package gamelist.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;
import app.model3.Identifiable;

/**
 * Notifies the listener once with the position of the item whose id matches the target id.
 */
public class SelectionOnInsertObserver extends RecyclerView.AdapterDataObserver {
    public final SelectionState.SelectionListener listener;
    public final PagedListAdapter selectable;
    public final SelectionState selection;
    public final int targetId;

    public SelectionOnInsertObserver(SelectionState selectionState, PagedListAdapter pagedAdapter, int targetId, SelectionState.SelectionListener selectionListener) {
        this.selection = selectionState;
        this.selectable = pagedAdapter;
        this.targetId = targetId;
        this.listener = selectionListener;
    }

    /**
     * Only the first match is reported. After that, selectionChanged stays true and later calls do
     * nothing. The search starts at positionStart and covers itemCount items. If
     * positionStart + itemCount exceeds the list size, subList throws.
     */
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (!this.selection.selectionChanged && this.selectable.getCurrentList() != null) {
            Identifiable[] identifiableArr = (Identifiable[]) this.selectable.getCurrentList().subList(positionStart, positionStart + itemCount).toArray(new Identifiable[0]);
            for (int position = 0; position < identifiableArr.length; position++) {
                if (identifiableArr[position].getId() == this.targetId) {
                    this.listener.onSelected(positionStart + position);
                    this.selection.selectionChanged = true;
                    return;
                }
            }
        }
    }
}
