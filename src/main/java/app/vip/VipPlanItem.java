package app.vip;

/**
 * Gson model of one plan entry, holding the ids of the features it includes and its price options;
 * Gson fills planId, but the class has no getter for it.
 */
public class VipPlanItem {

    @com.google.gson.annotations.SerializedName("feat_id_ls")
    private int[] featureIds;

    public int[] getFeatureIds() {
        return featureIds;
    }

    @com.google.gson.annotations.SerializedName("vip_plan_id")
    private int planId;

    @com.google.gson.annotations.SerializedName("prc_ls")
    private PriceItem[] prices;

    public PriceItem[] getPrices() {
        return prices;
    }
}
