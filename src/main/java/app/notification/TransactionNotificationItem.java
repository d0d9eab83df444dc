/*
 * Notification payload for kind 7 in NotificationItemBuilder. Both titles insert the game name,
 * not the transaction name, shortened with a limit of 20. getTransactionName returns the
 * transaction name unshortened. getText is not overridden, so it returns null.
 */
package app.notification;

import android.content.Context;
import android.text.SpannableString;

import com.zenlavio.console.R;
import com.google.gson.annotations.SerializedName;

import text.TextEllipsizer;

import app.util.CoreUtils;

public class TransactionNotificationItem extends NotificationItem {
    @SerializedName("tr_n")
    public final String transactionName;
    @SerializedName("ga_id")
    public final int gaId;
    @SerializedName("ga_n")
    public final String gaName;

    public TransactionNotificationItem(int notId, String transactionName, int gameId, String gameName) {
        this.notId = notId;
        this.transactionName = transactionName;
        this.gaId = gameId;
        this.gaName = gameName;
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.tr_noty_notif_title, getShortGaName());
    }

    @Override
    public SpannableString getSpannableTitle(Context ctx,String user) {
        return CoreUtils.formatPlaceholders(ctx, R.string.tr_noty_notif_title2, user, getShortGaName());
    }

    public int getGaId() {
        return gaId;
    }

    public String getShortGaName() {
        return TextEllipsizer.ellipsize(gaName, 20, false);
    }

    public String getTransactionName() {
        return transactionName;
    }
}
