/*
 * Reacts to a choice in a count spinner. It first refreshes the fragment's time-field visibility.
 * Once the fragment's data is ready, it turns the chosen option into an int and applies an
 * IndexedAction carrying that value to the current edit state.
 */
package app.main.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.dispatch.IndexedAction;

public class IntSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final TrickEditFragment fragment;

    public IntSpinnerListener(TrickEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.updateTimeVisibility();

        // Visibility is refreshed on every selection, but the edit state changes only after
        // dataReady is set.
        if (fragment.dataReady) {
            TrickEditViewModel vm = fragment.viewModel;
            // Position 0 gives 0 without parsing. Any other position, for example 3, parses
            // countOptions[3].
            int val = position == 0 ? 0 : androidx.savedstate.AccountSync.toIntOrNull(fragment.countOptions[position]).intValue();
            TrickEditState state = vm.editState.getValue();
            IndexedAction action = new IndexedAction(val, 23);
            if (state != null) {
                action.run(state);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No action for nothing selected
    }
}
