/*
 * Notification payload for kind 11 in NotificationItemBuilder that carries only a game name. Both
 * titles insert the name, shortened with a limit of 20, into ga_ resources. getText is not
 * overridden, so it returns null.
 */
package app.notification;

import android.content.Context;
import android.text.SpannableString;

import com.zenlavio.console.R;
import com.google.gson.annotations.SerializedName;

import text.TextEllipsizer;

import app.util.CoreUtils;

public class GameNotificationItem extends NotificationItem {
    @SerializedName("ga_n")
    public final String gaName;

    public GameNotificationItem(int notId, String gaName) {
        this.notId = notId;
        this.gaName = gaName;
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.ga_notif_title,getShortGaName());
    }

    @Override
    public SpannableString getSpannableTitle(Context ctx,String user) {
        return CoreUtils.formatPlaceholders(ctx, R.string.ga_notif_title2,user,getShortGaName());
    }

    public String getShortGaName() {
        return TextEllipsizer.ellipsize(gaName, 20, false);
    }
}
