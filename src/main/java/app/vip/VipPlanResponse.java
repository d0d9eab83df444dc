package app.vip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Gson model of the VIP plans reply, holding the plans and the full feature details.
 */
public class VipPlanResponse {

    @com.google.gson.annotations.SerializedName("sess_id")
    private int sessionId;

    @com.google.gson.annotations.SerializedName("vip_plans")
    private VipPlanItem[] plans;

    public VipPlanItem[] getPlans() {
        return plans;
    }

    @com.google.gson.annotations.SerializedName("vip_feature_details")
    private VipFeature[] features;

    /**
     * Only the first plan's feature ids count. With ids [3, 5] and features 1, 3 and 5, features 3
     * and 5 are returned in server order. No plans gives an empty list.
     */
    public List<VipFeature> getMatchingFeatures() {
        if (plans.length == 0) return new ArrayList<>();
        List<Integer> planFeatureIds = Arrays.stream(plans[0].getFeatureIds())
                .boxed()
                .collect(Collectors.toList());
        return Arrays.stream(features)
                .filter(feature -> planFeatureIds.contains(feature.getFeatId()))
                .collect(Collectors.toList());
    }
}
