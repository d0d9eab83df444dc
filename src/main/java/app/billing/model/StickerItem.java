package app.billing.model;

import androidx.recyclerview.widget.r_2;

import app.model3.Identifiable;

import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ObjectUtils;

/**
 * Sticker entry. getId and getStickerId both return stickerId.
 */
public class StickerItem implements Identifiable {
    public static r_2.e_2<StickerItem> DIFF_CALLBACK = (r_2.e_2<StickerItem>) (r_2.e_2) new ItemDiffCallback(null);
    @zc.b_2("stkr_id")
    private int stickerId;
    @zc.b_2("tmb_ul")
    private String thumbnailUrl;

    public String getThumbnailUrl() {
        // The thumbnail URL is passed through p_2.d before it is returned.
        return ir.tapsell.plus.p_2.d(this.thumbnailUrl);
    }

    public int getStickerId() {
        return this.stickerId;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is delegated to ObjectUtils.equalsSafe for StickerItem arguments.
        return obj instanceof StickerItem && ObjectUtils.equalsSafe(this, obj);
    }

    @Override
    public int getId() {
        return this.stickerId;
    }
}
