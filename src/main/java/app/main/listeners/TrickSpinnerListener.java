/*
 * Handles a selection in the game spinner once the view model, games and dataReady are all
 * available. It works out the selected game and console ids and, while submission is not enabled,
 * writes them into the trick result. It then dispatches a DeepLinkTask with code 24 and null text,
 * and tells the fragment that the trick changed.
 */
package app.main.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.billing.model.TrickTextData;
import app.deeplink.DeepLinkTask;
import app.dispatch.MessageSender;

import com.zenlavio.console.activity.main.ActionDispatcher2;

public class TrickSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final TrickEditFragment fragment;

    public TrickSpinnerListener(TrickEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.viewModel == null || fragment.games == null || !fragment.dataReady) return;

        Integer gameId = null;
        Integer consoleId = null;

        // Position 0 leaves both ids null; any other position looks up that position's game and
        // the console currently chosen in regionSpinner.
        if (position != 0) {
            gameId = fragment.getSelectedGameId(position);
            consoleId = fragment.consoles.get(fragment.binding.regionSpinner.getSelectedItemPosition()).getId();
        }

        TrickEditState state = fragment.viewModel.editState.getValue();
        if (state != null && !state.isSubmitEnabled()) {
            // When the state holds no trick, both ids are also sent through MessageSender as
            // strings, so a null id is sent as "null".
            if (state.trick == null) {
                MessageSender.sendMessage(213, String.valueOf(gameId));
                MessageSender.sendMessage(214, String.valueOf(consoleId));
            }

            TrickTextData tData = state.trickResult.getValue();
            ActionDispatcher2 dispatcher = new ActionDispatcher2(gameId, consoleId);
            if (tData != null) {
                dispatcher.handle(tData);
            }
        }

        // The edit state is read again rather than reusing state, so this dispatch runs even when
        // submission is enabled.
        TrickEditState state1 = fragment.viewModel.editState.getValue();
        DeepLinkTask task = new DeepLinkTask(null, 24);
        if (state1 != null) {
            task.accept(state1);
        }

        fragment.notifyTrickChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No action needed
    }
}
