/*
 * Plain-text notification built by NotificationEntityBuilder. Both titles return the raw text
 * without shortening or resource formatting. link and priority are only stored for their getters.
 */
package app.notification;

import android.content.Context;
import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;

public class TextNotificationItem extends NotificationItem {
    @SerializedName("txt")
    private final String text;
    @SerializedName("lnk")
    private final String link;
    @SerializedName("prrty")
    private final int priority;

    public TextNotificationItem(int notId, String text, String link, int priority) {
        this.notId = notId;
        this.text = text;
        this.link = link;
        this.priority = priority;
    }

    @Override
    public String getTitle(Context ctx) {
        return text;
    }

    /**
     * Returns the full text. getText is not overridden here, so it still returns null.
     */
    public String getText2() {
        return text;
    }

    @Override
    public SpannableString getSpannableTitle(Context ctx,String user) {
        return new SpannableString(text);
    }

    public String getLink() {
        return link;
    }

    public int getPriority() {
        return priority;
    }
}
