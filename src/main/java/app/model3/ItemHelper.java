package app.model3;

import android.text.TextUtils;

public final class ItemHelper {
    /**
     * Valid needs non-null details, a nonzero id and a non-null, non-empty thumbnail URL (the sticker's only text).
     */
    public static boolean isValid(ListItem item) {
        return item.getDetails() != null && item.getDetails().getId() != 0 && !TextUtils.isEmpty(item.getDetails().getThumbnailUrl());
    }
}
