/*
 * Forwards checked-state changes on an item row's settings to a CheckListener. MainTextAdapter
 * registers one on each item bind, with a MainDispatcher for that item's index.
 */
package app.adapters;

import androidx.databinding.Observable;

import app.binding.InputDialogBinding;

public class MainToggleCallback extends Observable.OnPropertyChangedCallback {
    public final MainTextAdapter.MainTextHolder holder;
    public final MainTextAdapter.CheckListener callback;

    public MainToggleCallback(MainTextAdapter.MainTextHolder holder, MainTextAdapter.CheckListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Generated binding property id of the observed value
        if (propertyId == 22) {
            // The state is read from the holder's current settings object, not from sender.
            callback.onChecked(((InputDialogBinding) holder.binding).settings.isChecked());
        }
    }
}
