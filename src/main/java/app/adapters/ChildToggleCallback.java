/*
 * Forwards checked-state changes of a section option row to a CheckListener.
 * MainTextAdapter.bindSection registers one on each bound option, together with the holder and the
 * listener for that row.
 */
package app.adapters;

import androidx.databinding.Observable;

import app.binding.CheckBoxBinding;

public class ChildToggleCallback extends Observable.OnPropertyChangedCallback {
    public final MainTextAdapter.MainTextHolder holder;
    public final MainTextAdapter.CheckListener callback;

    public ChildToggleCallback(MainTextAdapter.MainTextHolder holder, MainTextAdapter.CheckListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Generated binding property id of the observed value
        if (propertyId == 22) {
            // Reads the state from the option the holder currently binds, not from sender.
            callback.onChecked(((CheckBoxBinding) holder.binding).mItem.isChecked());
        }
    }
}
