package app.billing.model;

import androidx.databinding.i_2;
import androidx.databinding.l_2;

import app.model3.AnimatableItem;

/**
 * Wraps a view model with an enabled flag. Each constructor sets only one of enabled or fieldId,
 * so the other keeps its default of false or 0.
 */
public class ObservableValue<T extends AnimatableItem> implements i_2 {
    public final l_2 callbacks = new l_2();
    public T viewModel;
    public boolean enabled;
    public int fieldId;

    public ObservableValue(T viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public void M(i_2.a_2 listener) {
        this.callbacks.i(listener);
    }

    @Override
    public void a(i_2.a_2 listener) {
        this.callbacks.a(listener);
    }

    public void toggle() {
        this.setEnabled(!this.enabled);
    }

    /**
     * Notifies with id 180 only when the value actually changes. toggle() therefore always
     * notifies.
     */
    public void setEnabled(boolean enabled) {
        if (enabled != this.enabled) {
            this.enabled = enabled;
            this.callbacks.f(this, 180, null);
        }
    }

    public ObservableValue(T viewModel, int fieldId) {
        this.viewModel = viewModel;
        this.fieldId = fieldId;
    }
}
