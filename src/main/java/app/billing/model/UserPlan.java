/*
 * Response pairing the user's details with their VIP plan, read from usr_det and usr_pln; a getter
 * returns null when its key is absent.
 */
package app.billing.model;

import com.zenlavio.console.object.User;

import app.vip.VipPlan;

import com.google.gson.annotations.SerializedName;

public class UserPlan {

    @SerializedName("usr_det")
    private User user;

    @SerializedName("usr_pln")
    private VipPlan plan;

    public VipPlan getPlan() {
        return plan;
    }

    public User getUser() {
        return user;
    }
}
