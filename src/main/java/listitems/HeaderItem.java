package listitems;

/** A header row of a mixed list: a label (string resource) over a value, optionally with an action's text (string resource, 0 for none). */
public class HeaderItem extends AccountItem {
    public final int subtitleResId;
    public final String title;
    public final int actionResId;

    public HeaderItem(int subtitleResId, String title) {
        this(subtitleResId, title, 0);
    }

    public HeaderItem(int subtitleResId, String title, int actionResId) {
        this.subtitleResId = subtitleResId;
        this.title = title;
        this.actionResId = actionResId;
    }
}
