package vip;

import app.vip.VipPlanItem;

import zc.b_2;

public class VipInfo {
    @b_2("vip_plans")
    private VipPlanItem[] vipPlans;
    @b_2("nfo_msg")
    private String infoMessage;

    /**
     * False both for a missing array and for an empty one.
     */
    public boolean hasPlans() {
        return vipPlans != null && vipPlans.length > 0;
    }

    /**
     * Returns null in the same cases where hasPlans is false.
     */
    public VipPlanItem firstPlan() {
        return (vipPlans != null && vipPlans.length > 0) ? vipPlans[0] : null;
    }
}
