package tasks;

import app.main.listeners.TrickEditFragment;

/**
 * Selects the trick editor's game once its console is chosen (posted after the console selection
 * so that the game list belongs to that console). The position counts the console's games from 0,
 * as ListPositionTask finds it; updateGameSpinner shifts it past the spinner's placeholder.
 */
public final class GameSelectionTask implements Runnable {
    public final TrickEditFragment fragment;
    public final int position;

    public GameSelectionTask(TrickEditFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.updateGameSpinner(position);
    }
}
