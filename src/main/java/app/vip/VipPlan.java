/*
 * Gson model of a VIP plan's name, feature texts and remaining amount, with has-methods that tell
 * whether the optional fields arrived.
 */
package app.vip;

import android.text.TextUtils;

import app.util.AppUtils;

public class VipPlan {

    @com.google.gson.annotations.SerializedName("vip_plan_id")
    private int planId;

    @com.google.gson.annotations.SerializedName("plan_nm")
    private String planName;

    @com.google.gson.annotations.SerializedName("remain")
    private Integer remain;

    @com.google.gson.annotations.SerializedName("vip_feature_details")
    private String[] features;

    public String getFeaturesText() {
        // Features are joined one per line, so ["A", "B"] becomes "A\nB".
        return TextUtils.join("\n", features);
    }

    public String getPlanName() {
        return planName;
    }

    public String getRemainText() {
        // remain is passed on to AppUtils.formatDuration with false and 10.
        return AppUtils.formatDuration(remain, false, 10);
    }

    public boolean hasFeatures() {
        return features != null;
    }

    public boolean hasRemain() {
        return remain != null;
    }
}
