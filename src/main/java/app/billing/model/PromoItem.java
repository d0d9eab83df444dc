/*
 * A promotional entry read from JSON with content, link, title and thumbnail fields. Its thumbnail
 * goes through the mediaUrl helper, its id is derived from its fields, and it can open its link.
 */
package app.billing.model;

import android.content.Context;
import android.text.TextUtils;

import app.model3.Identifiable;
import com.zenlavio.console.adUtils.LinkOpener;
import com.zenlavio.console.helper.ItemDiffCallback;

import java.util.Random;

public class PromoItem implements Identifiable {

    /**
     * This is a shared list-diff callback built from ItemDiffCallback with a null argument. The
     * cast through the raw type is what lets it be assigned to this PromoItem-typed field.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<PromoItem> CREATOR =
            (androidx.recyclerview.widget.DiffUtil.ItemCallback<PromoItem>) (androidx.recyclerview.widget.DiffUtil.ItemCallback) new ItemDiffCallback(null);

    @com.google.gson.annotations.SerializedName(value = "cnt")
    private String content;

    @com.google.gson.annotations.SerializedName(value = "lnk")
    private String link;

    @com.google.gson.annotations.SerializedName(value = "tit")
    private String title;

    @com.google.gson.annotations.SerializedName(value = "tmb_ul")
    private String thumbUrl;

    public String getThumbUrl() {
        return ir.tapsell.plus.AppHelpers.mediaUrl(thumbUrl);
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getId() {
        // No id is stored. It is hashed from all four fields, which may be null, so items with
        // identical fields share an id and any field change gives a new one.
        return java.util.Objects.hash(title, link, content, thumbUrl);
    }

    public void openLink(Context context) {
        // A null or empty link makes openLink do nothing.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        LinkOpener.openLink(context, link, false);
    }
}
