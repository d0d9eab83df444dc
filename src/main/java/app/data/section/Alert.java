/*
 * Gson-mapped alert with two strings: JSON "txt" fills link and JSON "lnk" fills text. hasLink
 * checks text, not link.
 */
package app.data.section;

import android.text.TextUtils;

public class Alert {

    @com.google.gson.annotations.SerializedName("txt")
    private String link;

    @com.google.gson.annotations.SerializedName("lnk")
    private String text;

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public boolean hasLink() {
        return !TextUtils.isEmpty(text);
    }
}
