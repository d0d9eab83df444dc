/*
 * Notification payload for kind 2 in NotificationItemBuilder. It has the same fields and JSON keys
 * as TransactionDetailItem but uses the tr_ resources. getText shortens the text with a limit of
 * 50. Only the spannable title includes the shortened transaction name.
 */
package app.notification;

import android.content.Context;
import android.text.SpannableString;

import com.zenlavio.console.R;
import com.google.gson.annotations.SerializedName;

import text.TextEllipsizer;

import app.util.CoreUtils;

public class TransactionItem extends NotificationItem {
    @SerializedName("cm_tx")
    public final String cmText;
    @SerializedName("tr_id")
    public final int transactionId;
    @SerializedName("tr_n")
    public final String transactionName;

    public TransactionItem(int notId, String cmText, int transactionId, String transactionName) {
        this.notId = notId;
        this.cmText = cmText;
        this.transactionId = transactionId;
        this.transactionName = transactionName;
    }

    @Override
    public String getText() {
        return TextEllipsizer.ellipsize(cmText, 50, false);
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.tr_notif_title);
    }

    @Override
    public SpannableString getSpannableTitle(Context ctx,String user) {
        return CoreUtils.formatPlaceholders(ctx, R.string.tr_notif_title2,user,getShortTransactionName());
    }

    public int getTransactionId() {
        return transactionId;
    }

    /**
     * Only getSpannableTitle uses this name; the plain title from getTitle is a fixed string.
     */
    public String getShortTransactionName() {
        return TextEllipsizer.ellipsize(transactionName, 20, false);
    }
}
