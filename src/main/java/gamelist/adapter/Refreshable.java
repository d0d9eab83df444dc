package gamelist.adapter;

/**
 * A list screen's controller that reloads its list, as when new rows arrive at its head.
 */
public interface Refreshable {
    void refresh();
}
