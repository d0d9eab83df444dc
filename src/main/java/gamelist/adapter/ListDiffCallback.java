/*
 * Adapts two lists to DiffUtil.Callback so that a RecyclerView adapter receives fine-grained
 * updates instead of a full refresh. applyDiff computes the diff, copies the new list into the old
 * one, and then dispatches the updates to the adapter.
 */
package gamelist.adapter;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.Identifiable;

import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.helper.ObjectUtils;

import java.util.List;

public class ListDiffCallback<T> extends DiffUtil.Callback {
    /** Items are the same when they are equal. */
    public static final ContentComparator DEFAULT = (a, b) -> ObjectUtils.equalsSafe(a, b);

    /** Identifiable items are the same when their ids match, others when they are equal. */
    public static final ContentComparator NESTED = (a, b) -> a instanceof Identifiable
            ? ItemIdUtils.isSameItem((Identifiable) a, b) : ObjectUtils.equalsSafe(a, b);

    public final ContentComparator<T> contentComparator;
    public final List<T> newList;
    public final List<T> oldList;

    public interface ContentComparator<T> {
        boolean areContentsSame(T t, T t2);
    }

    public ListDiffCallback(List<T> list, List<T> list2, ContentComparator<T> contentComparator) {
        this.oldList = list;
        this.newList = list2;
        this.contentComparator = contentComparator;
    }

    public static <T> void applyDiff(RecyclerView.Adapter<?> adapter, List<T> list, List<T> list2, ContentComparator<T> contentComparator) {
        // The diff is calculated before the old list is cleared, because the callback reads that
        // same list object. detectMoves is true, so moved items are reported as moves.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback<>(list, list2, contentComparator), true);
        // The old list must be mutable. If both arguments are the same list, clear empties it and
        // nothing is copied back.
        list.clear();
        list.addAll(list2);
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        T t = this.oldList.get(oldPosition);
        T t2 = this.newList.get(newPosition);
        return ObjectUtils.equalsSafe(t, t2);
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        T t = this.oldList.get(oldPosition);
        T t2 = this.newList.get(newPosition);
        return this.contentComparator.areContentsSame(t, t2);
    }

    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        return null;
    }

    @Override
    public int getNewListSize() {
        // A null list counts as empty.
        List<T> list = this.newList;
        return list != null ? list.size() : 0;
    }

    @Override
    public int getOldListSize() {
        List<T> list = this.oldList;
        return list != null ? list.size() : 0;
    }
}
