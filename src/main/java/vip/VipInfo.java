/*
 * Gson-mapped VIP data. Both accessors treat a null or empty plan array as having no plans.
 */
package vip;

import app.vip.VipPlanItem;

import com.google.gson.annotations.SerializedName;

public class VipInfo {
    @SerializedName("vip_plans")
    private VipPlanItem[] vipPlans;
    @SerializedName("nfo_msg")
    private String infoMessage;

    public boolean hasPlans() {
        return vipPlans != null && vipPlans.length > 0;
    }

    public VipPlanItem firstPlan() {
        // Returns null when there are no plans.
        return (vipPlans != null && vipPlans.length > 0) ? vipPlans[0] : null;
    }
}
