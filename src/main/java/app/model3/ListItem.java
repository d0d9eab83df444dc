/*
 * Identifiable list entry contract combining a SpannableString label built from a Context, sticker
 * details, rating, price, count, URL, title texts and six boolean state flags.
 */
package app.model3;

import android.content.Context;
import android.text.SpannableString;

import app.billing.model.StickerItem;

public interface ListItem extends Identifiable {
    SpannableString buildLabel(Context context);

    StickerItem getDetails();

    float getRating();

    int getPrice();

    int getCount();

    @Override
    int getId();

    String getUrl();

    String getTitle();

    String getSubtitle();

    boolean isExpanded();

    boolean isOwned();

    boolean isLocked();

    boolean isPremium();

    boolean isActive();

    boolean isFavorite();
}
