/*
 * Represents one sticker read by Gson, with an id and a thumbnail URL. getId returns the sticker
 * id, so the Identifiable id and getStickerId always agree, and DIFF_CALLBACK is one shared
 * instance for all sticker lists.
 */
package app.billing.model;

import androidx.recyclerview.widget.DiffUtil;

import app.model3.Identifiable;

import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ObjectUtils;

public class StickerItem implements Identifiable {
    public static DiffUtil.ItemCallback<StickerItem> DIFF_CALLBACK = (DiffUtil.ItemCallback<StickerItem>) (DiffUtil.ItemCallback) new ItemDiffCallback(null);
    @com.google.gson.annotations.SerializedName("stkr_id")
    private int stickerId;
    @com.google.gson.annotations.SerializedName("tmb_ul")
    private String thumbnailUrl;

    public String getThumbnailUrl() {
        // The thumbnail URL is passed through AppHelpers.mediaUrl before it is returned.
        return ir.tapsell.plus.AppHelpers.mediaUrl(this.thumbnailUrl);
    }

    public int getStickerId() {
        return this.stickerId;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects of any other type are unequal; for two StickerItem objects the decision is left
        // to ObjectUtils.equalsSafe.
        return obj instanceof StickerItem && ObjectUtils.equalsSafe(this, obj);
    }

    @Override
    public int getId() {
        return this.stickerId;
    }
}
