/*
 * Observable, identifiable item with a settable selected flag and a string tag.
 */
package app.model3;

import androidx.databinding.Observable;

public interface SelectableItem extends Identifiable, Observable {
    boolean isSelected();

    void setSelected(boolean selected);

    String getTag();
}
