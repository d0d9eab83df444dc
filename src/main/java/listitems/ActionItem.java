package listitems;

import android.view.View;

/**
 * A button row of a mixed list. Kind 0 runs listener on a click; any other kind is the message
 * (a string resource) that ActionClickListener posts instead, such as the low-balance notice.
 */
public class ActionItem extends AccountItem {
    public final int textResId;
    public final int kind;
    public final View.OnClickListener listener;

    public ActionItem(int textResId, int kind, View.OnClickListener listener) {
        this.textResId = textResId;
        this.kind = kind;
        this.listener = listener;
    }
}
