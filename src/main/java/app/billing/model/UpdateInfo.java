package app.billing.model;

/**
 * A new version the server offers: its name (the update dialog's title), its features (the
 * dialog's text) and the note shown under them.
 */
public class UpdateInfo {
    public final String title;
    public final String message;
    public final String action;

    public UpdateInfo(String title, String message, String action) {
        this.title = title;
        this.message = message;
        this.action = action;
    }
}
