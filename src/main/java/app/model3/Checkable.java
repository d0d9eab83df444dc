/*
 * Observable contract for an item with a checked flag that can be toggled.
 */
package app.model3;

import androidx.databinding.Observable;

public interface Checkable extends Observable {
    boolean isChecked();

    void setChecked(boolean selected);
}
