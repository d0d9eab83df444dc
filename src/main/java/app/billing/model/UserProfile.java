package app.billing.model;

import app.model3.Identifiable;
import app.prefs.PreferenceHelper;
import app.time.SyncDate;
import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ObjectUtils;

/**
 * A user entry shown in lists. Its id is the friend id, not the user id.
 */
public class UserProfile implements Identifiable {

    /**
     * The ItemDiffCallback is cast through the raw type so that it fits the generic field type.
     */
    public static androidx.recyclerview.widget.r_2.e_2<UserProfile> CREATOR =
            (androidx.recyclerview.widget.r_2.e_2<UserProfile>) (androidx.recyclerview.widget.r_2.e_2) new ItemDiffCallback(null);

    @zc.b_2("uft_id")
    private int friendId;

    @zc.b_2("vip_plan_id")
    private int vipPlanId;

    @zc.b_2("u_id")
    private int userId;

    @zc.b_2("un")
    private String userName;

    @zc.b_2("da")
    private int dateCode;

    @zc.b_2("av_ul")
    private String avatarUrl;

    public int getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return ir.tapsell.plus.p_2.d(avatarUrl);
    }

    @Override
    public boolean equals(Object obj) {
        // Objects of other types are never equal, because of the type check before equalsSafe.
        return obj instanceof UserProfile && ObjectUtils.equalsSafe(this, obj);
    }

    public boolean isVip() {
        return PreferenceHelper.isVipPlan(vipPlanId);
    }

    @Override
    public int getId() {
        return friendId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDateText() {
        return SyncDate.formatDate(dateCode);
    }
}
