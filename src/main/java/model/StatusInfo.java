package model;

/**
 * What a status dialog shows: a title, an optional message, and whether the state is still open
 * (pending), so that the dialog offers to resolve it.
 */
public class StatusInfo {
    public final String title;
    public final String message;
    public final boolean pending;

    public StatusInfo(String title, String message, boolean pending) {
        this.title = title;
        this.message = message;
        this.pending = pending;
    }
}
