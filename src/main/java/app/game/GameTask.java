package app.game;

/**
 * An action that a menu entry, a span or a dialog item runs when it is chosen.
 */
public interface GameTask {
    void run();
}
