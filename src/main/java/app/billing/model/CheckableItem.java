/*
 * Observable checkable row with a fixed id, title and subtitle and a mutable checked flag that
 * data-binding listeners can watch through the callbacks registry.
 */
package app.billing.model;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import app.model3.Checkable;

public class CheckableItem implements Checkable {
    public final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    public final int id;
    public final String title;
    public final String subtitle;
    public boolean checked;

    public CheckableItem(int id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        this.callbacks.remove(listener);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        this.callbacks.add(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        // Registered callbacks get field id 22 only when the checked state really changes.
        // Repeated calls with the same value are silent, so a listener never sees a change that
        // did not happen.
        if (this.checked != checked) {
            this.checked = checked;
            this.callbacks.notifyCallbacks(this, 22, null);
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }
}
