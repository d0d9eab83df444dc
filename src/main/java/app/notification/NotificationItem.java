package app.notification;

import android.content.Context;
import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;

/**
 * Base of every notification payload. Subclasses must supply both a plain title and a spannable
 * title. getText returns null unless a subclass overrides it.
 */
public abstract class NotificationItem {
    @SerializedName("not_id")
    public int notId;

    public abstract String getTitle (Context ctx);

    public abstract SpannableString getSpannableTitle(Context ctx,String user);

    public String getText () {
        return null;
    }
}
