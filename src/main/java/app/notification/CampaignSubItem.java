/*
 * Notification payload for kind 10 in NotificationItemBuilder. It has the same fields and JSON
 * keys as CampaignItem but uses the cms_ string resources. getText shortens the text with a limit
 * of 50, and both titles use the game name shortened with a limit of 20.
 */
package app.notification;

import android.content.Context;
import android.text.SpannableString;

import com.zenlavio.console.R;
import com.google.gson.annotations.SerializedName;

import text.TextEllipsizer;

import app.util.CoreUtils;

public class CampaignSubItem extends NotificationItem {
    @SerializedName("cm_tx")
    public final String cmText;
    @SerializedName("ga_id")
    public final int gaId;
    @SerializedName("ga_n")
    public final String gaName;

    public CampaignSubItem(int notId, String cmText, int gameId, String gameName) {
        this.notId = notId;
        this.cmText = cmText;
        this.gaId = gameId;
        this.gaName = gameName;
    }

    @Override
    public String getText() {
        return TextEllipsizer.ellipsize(cmText, 50, false);
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.cms_notif_title, getShortGaName());
    }

    @Override
    public SpannableString getSpannableTitle(Context ctx,String user) {
        return CoreUtils.formatPlaceholders(ctx, R.string.cms_notif_title2, user, getShortGaName());
    }

    public int getGaId() {
        return gaId;
    }

    /**
     * Both titles call this, so changing the limit of 20 changes both of them.
     */
    public String getShortGaName() {
        return TextEllipsizer.ellipsize(gaName, 20, false);
    }
}
