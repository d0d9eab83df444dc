/*
 * Pairs a NotificationRecord with its kind-specific NotificationItem for list display, and
 * supplies an id, equality and a DiffUtil callback. buildDisplayText and prepareFormatArgs both
 * split joined values on the "_a_a_" separator: the first turns user names into a short label, and
 * the second turns thumbnail values into media URLs cached in formatArgs.
 */
package app.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.model3.Identifiable;

import app.dialog.ItemFilter;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ItemIdUtils;

import ir.tapsell.plus.AppHelpers;

import text.TextEllipsizer;

public class NotificationWrapper implements Identifiable {

    /**
     * Two wrappers count as the same list entry when their records' item ids match, whereas getId
     * returns the notification id.
     */
    public final static DiffUtil.ItemCallback<NotificationWrapper> DIFF_CALLBACK = (DiffUtil.ItemCallback) new ItemDiffCallback((ItemFilter) (a, b) -> ((NotificationWrapper) a).data.getItemId() == ((NotificationWrapper) b).data.getItemId());
    /**
     * Stays null until prepareFormatArgs fills it, and that method does not rebuild it once it is
     * set.
     */
    public Object[] formatArgs;

    public final NotificationRecord data;
    public final NotificationItem item;

    public NotificationWrapper(NotificationRecord data, NotificationItem item) {
        this.data = data;
        this.item = item;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NotificationWrapper && ItemIdUtils.isSameItem(this, o);
    }

    @Override
    public int getId () {
        return data.getNotId();
    }

    @NonNull
    public final String buildDisplayText(Context ctx) {
        // A missing or non-positive user id yields the no-user string before the user name is
        // read.
        if (data.getUserId() == null || data.getUserId() <= 0) {
            return ctx.getString(R.string.ne_no_user);
        }
        // user names arrive joined by "_a_a_"; at most two are shown
        String[] text = data.getUserName().split("_a_a_");
        StringBuilder builder = new StringBuilder();
        String and = ctx.getString(R.string.user_conjunction);

        // For "ann_a_a_bob_a_a_cy_a_a_dee" this gives "ann", the conjunction and "bob", then the
        // and_count string with 2 for the rest; each name is ellipsized at 20 characters.
        for (int i = 0; i < text.length && i < 2; i++) {
            if (i != 0) {
                builder.append(and);
            }
            builder.append(TextEllipsizer.ellipsize(text[i], 20, false));
        }
        if (text.length > 2) {
            builder.append(ctx.getString(R.string.and_count, text.length - 2));
        }

        return builder.toString();
    }

    public final void prepareFormatArgs() {
        if (this.formatArgs != null) {
            return;
        }
        String avatarHd = data.getThumbnailUrl();
        int userId = data.getUserId() == null ? 0 : data.getUserId();

        // With no user and a thumbnail that is missing or under 10 characters, the default avatar
        // drawable is used; a nonzero user with no thumbnail gets a single null entry instead.
        if (userId == 0 && (avatarHd == null || avatarHd.length() < 10)) {
            this.formatArgs = new Integer[]{R.drawable.avatar};
        } else if (avatarHd != null) {
            String[] avatarStrings = avatarHd.split("_a_a_");
            formatArgs = new Object[avatarStrings.length];
            for (int index = 0; index < avatarStrings.length; ++index) {
                formatArgs[index] = AppHelpers.mediaUrl(avatarStrings[index]);
            }
        } else {
            formatArgs = new String[]{null};
        }
    }

}
