/*
 * Notification payload for kind 4 in NotificationItemBuilder, with fields mapped to JSON keys
 * through Gson's SerializedName. getText shortens the text with a limit of 50. Both titles place
 * the game name, shortened with a limit of 20, into a string resource; the spannable title also
 * receives the caller's user string.
 */
package app.notification;

import android.content.Context;
import android.text.SpannableString;

import com.zenlavio.console.R;
import com.google.gson.annotations.SerializedName;

import text.TextEllipsizer;

import app.util.CoreUtils;

public class CampaignItem extends NotificationItem {
    @SerializedName("cm_tx")
    public final String cmText;
    @SerializedName("ga_id")
    public final int gaId;
    @SerializedName("ga_n")
    public final String gaName;

    /**
     * notId is inherited from NotificationItem, so it is assigned here and not passed to a super
     * constructor.
     */
    public CampaignItem(int notId, String cmText, int gameId, String gameName) {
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
        return ctx.getString(R.string.cm_notif_title, getShortGaName());
    }

    @Override
    public SpannableString getSpannableTitle(Context ctx,String user) {
        return CoreUtils.formatPlaceholders(ctx, R.string.cm_notif_title2, user, getShortGaName());
    }

    public int getGaId() {
        return gaId;
    }

    public String getShortGaName() {
        return TextEllipsizer.ellipsize(gaName, 20, false);
    }
}
