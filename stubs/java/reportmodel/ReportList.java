/*
 * Stand-in for Firebase Crashlytics' list of report values (no version of the SDK is served
 * here): an unmodifiable list.
 */
package reportmodel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ReportList<E> extends AbstractList<E> {
    private final List<E> items;

    public ReportList(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
