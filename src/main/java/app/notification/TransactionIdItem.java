/*
 * Notification payload for kind 1 in NotificationItemBuilder that carries no text, so getText
 * returns null. The plain title is a fixed resource. The spannable title combines the caller's
 * user string with the transaction name, shortened with a limit of 20.
 */
package app.notification;

import android.content.Context;
import android.text.SpannableString;

import com.zenlavio.console.R;
import com.google.gson.annotations.SerializedName;

import text.TextEllipsizer;

import app.util.CoreUtils;

public class TransactionIdItem extends NotificationItem {
    @SerializedName("tr_id")
    public final int transactionId;
    @SerializedName("tr_n")
    public final String transactionName;

    public TransactionIdItem(int notId, int transactionId, String transactionName) {
        this.notId = notId;
        this.transactionId = transactionId;
        this.transactionName = transactionName;
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.tr_id_notif_title);
    }

    @Override
    public SpannableString getSpannableTitle(Context ctx,String user) {
        return CoreUtils.formatPlaceholders(ctx, R.string.tr_id_notif_title2,user,getShortTransactionName());
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getShortTransactionName() {
        return TextEllipsizer.ellipsize(transactionName, 20, false);
    }
}
