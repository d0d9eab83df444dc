/*
 * A user entry read from JSON. Its list id comes from friendId, and equality covers all six
 * fields. The avatar is passed through the mediaUrl helper, the VIP decision is left to
 * PreferenceHelper, and the date code is formatted by SyncDate.
 */
package app.billing.model;

import app.model3.Identifiable;
import prefs.PreferenceHelper;
import app.time.SyncDate;
import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ObjectUtils;

public class UserProfile implements Identifiable {

    /**
     * A shared list-diff callback from ItemDiffCallback with a null argument. It is cast through
     * the raw type to fit this field.
     */
    public static androidx.recyclerview.widget.DiffUtil.ItemCallback<UserProfile> CREATOR =
            (androidx.recyclerview.widget.DiffUtil.ItemCallback<UserProfile>) (androidx.recyclerview.widget.DiffUtil.ItemCallback) new ItemDiffCallback(null);

    @com.google.gson.annotations.SerializedName("uft_id")
    private int friendId;

    @com.google.gson.annotations.SerializedName("vip_plan_id")
    private int vipPlanId;

    @com.google.gson.annotations.SerializedName("u_id")
    private int userId;

    @com.google.gson.annotations.SerializedName("un")
    private String userName;

    @com.google.gson.annotations.SerializedName("da")
    private int dateCode;

    @com.google.gson.annotations.SerializedName("av_ul")
    private String avatarUrl;

    public int getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return ir.tapsell.plus.AppHelpers.mediaUrl(avatarUrl);
    }

    @Override
    public boolean equals(Object obj) {
        // Objects of other types are never equal, because of the type check before the field comparison.
        if (!(obj instanceof UserProfile)) {
            return false;
        }
        UserProfile other = (UserProfile) obj;
        // The ints are compared directly and the strings null-safely. Two profiles with the same
        // friendId but, say, a different userName have the same id and are still not equal.
        return friendId == other.friendId && vipPlanId == other.vipPlanId && userId == other.userId
                && dateCode == other.dateCode
                && java.util.Objects.equals(userName, other.userName)
                && java.util.Objects.equals(avatarUrl, other.avatarUrl);
    }

    public boolean isVip() {
        // Gson leaves vipPlanId at 0 when vip_plan_id is absent, and that 0 is passed on as is.
        return PreferenceHelper.isVipPlan(vipPlanId);
    }

    @Override
    public int getId() {
        // The id is friendId, not userId, so the same user under two friend entries gives two ids.
        return friendId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDateText() {
        // A missing da field leaves dateCode at 0, which is formatted like any other code.
        return SyncDate.formatDate(dateCode);
    }
}
