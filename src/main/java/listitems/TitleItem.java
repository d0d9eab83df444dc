package listitems;

/** A section title row of a mixed list; a zero titleResId shows no text. */
public class TitleItem extends AccountItem {
    public final int titleResId;

    public TitleItem(int titleResId) {
        this.titleResId = titleResId;
    }
}
