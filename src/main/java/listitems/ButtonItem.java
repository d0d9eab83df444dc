package listitems;

import android.view.View;

/** A clickable row of a mixed list; its text is textResId, or text when textResId is zero. */
public class ButtonItem extends AccountItem {
    public final int textResId;
    public final String text;
    public final View.OnClickListener listener;

    public ButtonItem(int textResId, String text, View.OnClickListener listener) {
        this.textResId = textResId;
        this.text = text;
        this.listener = listener;
    }

    public ButtonItem(int textResId, View.OnClickListener listener) {
        this(textResId, null, listener);
    }
}
