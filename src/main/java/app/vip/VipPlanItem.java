package app.vip;

public class VipPlanItem {

    /**
     * Only the first plan's ids are read, by VipPlanResponse.getMatchingFeatures.
     */
    @zc.b_2("feat_id_ls")
    private int[] featureIds;

    public int[] getFeatureIds() {
        return featureIds;
    }

    @zc.b_2("vip_plan_id")
    private int planId;

    @zc.b_2("prc_ls")
    private PriceItem[] prices;

    public PriceItem[] getPrices() {
        return prices;
    }
}
