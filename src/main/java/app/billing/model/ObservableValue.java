/*
 * Observable wrapper around an AnimatableItem with an enabled flag and a field id. Only changes to
 * the flag are broadcast: setEnabled and toggle notify listeners with id 180 when it flips, while
 * viewModel and fieldId are plain fields.
 */
package app.billing.model;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import app.model3.AnimatableItem;

public class ObservableValue<T extends AnimatableItem> implements Observable {
    public final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    public T viewModel;
    public boolean enabled;
    public int fieldId;

    public ObservableValue(T viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        this.callbacks.remove(listener);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        this.callbacks.add(listener);
    }

    public void toggle() {
        this.setEnabled(!this.enabled);
    }

    public void setEnabled(boolean enabled) {
        // Equal values return early, so toggle always notifies, since it always passes the
        // opposite of the current flag.
        if (enabled != this.enabled) {
            this.enabled = enabled;
            this.callbacks.notifyCallbacks(this, 180, null);
        }
    }

    /**
     * This constructor leaves enabled at the Java default, false, and the other one leaves fieldId
     * at 0.
     */
    public ObservableValue(T viewModel, int fieldId) {
        this.viewModel = viewModel;
        this.fieldId = fieldId;
    }
}
