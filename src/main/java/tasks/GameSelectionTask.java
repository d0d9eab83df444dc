package tasks;

import app.main.listeners.TrickEditFragment;

/**
 * Selects the trick editor's game once its console is chosen (posted after the console selection
 * so that the game list belongs to that console).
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
        fragment.binding.sortSpinner.setSelection(position);
    }
}
