/*
 * Refilters games whenever a spinner item is selected, passing the selected position and the games
 * from the GamesResponse given at construction to the fragment's filterGamesByConsole.
 */
package app.main.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.billing.model.GamesResponse;

import com.zenlavio.console.object.Game;

import java.util.List;

public class GameSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TrickEditFragment fragment;
    public final GamesResponse gameSource;

    public GameSelectionListener(TrickEditFragment fragment, GamesResponse gameSource) {
        this.fragment = fragment;
        this.gameSource = gameSource;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The games are fetched from gameSource on every selection, not stored in this listener.
        List<Game> games = gameSource.getGames();
        fragment.filterGamesByConsole(position, games);
    }

    /**
     * Clearing the selection leaves the current filter in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No action needed
    }
}
