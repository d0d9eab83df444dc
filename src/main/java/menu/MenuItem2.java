/*
 * A plain mutable holder for a menu row: a title, a subtitle and the click listener to attach.
 * None of the fields is checked for null.
 */
package menu;

import android.view.View;

public class MenuItem2 {
    public String title;

    public String subtitle;

    public View.OnClickListener clickListener;

    public MenuItem2(String title, String subtitle,
                    View.OnClickListener clickListener) {
        this.title = title;
        this.subtitle = subtitle;
        this.clickListener = clickListener;
    }
}
