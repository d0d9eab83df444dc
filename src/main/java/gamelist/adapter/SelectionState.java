/*
 * Holds a nullable selected id and the selectionChanged flag that is set after a selection is
 * reported.
 */
package gamelist.adapter;

import app.model3.Identifiable;

public class SelectionState<T extends Identifiable> {
    public Integer selectedId;
    public boolean selectionChanged;

    public interface SelectionListener {
        void onSelected(int position);
    }
}
