/*
 * Notification payload for kind 5 in NotificationItemBuilder. It has the same fields as
 * GameTitleItem, but its titles come from the ga_tit_noty_ resources. getText is not overridden,
 * so it returns null.
 */
package app.notification;

import android.content.Context;
import android.text.SpannableString;

import com.zenlavio.console.R;
import com.google.gson.annotations.SerializedName;

import text.TextEllipsizer;

import app.util.CoreUtils;

public class GameTitleNotificationItem extends NotificationItem {
    @SerializedName("ga_tit_id")
    public final int titleId;
    @SerializedName("ga_n")
    public final String gaName;

    public GameTitleNotificationItem(int notId, int titleId, String gaName) {
        this.notId = notId;
        this.titleId = titleId;
        this.gaName = gaName;
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.ga_tit_noty_notif_title,getShortGaName());
    }

    @Override
    public SpannableString getSpannableTitle(Context ctx,String user) {
        return CoreUtils.formatPlaceholders(ctx, R.string.ga_tit_noty_notif_title2,user,getShortGaName());
    }

    /**
     * The name is shortened with a limit of 20 before it goes into either title resource.
     */
    public String getShortGaName() {
        return TextEllipsizer.ellipsize(gaName, 20, false);
    }

    public int getTitleId() {
        return titleId;
    }
}
