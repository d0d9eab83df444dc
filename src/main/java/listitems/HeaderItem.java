package listitems;

/** A header row of a mixed list: a label (string resource) over a value. */
public class HeaderItem extends AccountItem {
    public final int subtitleResId;
    public final String title;

    public HeaderItem(int subtitleResId, String title) {
        this.subtitleResId = subtitleResId;
        this.title = title;
    }
}
