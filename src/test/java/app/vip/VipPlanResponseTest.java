/*
 * Checks that VipPlanResponse, read by a plain Gson from snake_case keys, keeps every plan and
 * that getMatchingFeatures returns only the feature details the first plan lists.
 */
package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.List;

public class VipPlanResponseTest {

    // read with default Gson settings, as app.network.NetworkConfig reads server answers
    private static VipPlanResponse read(String json) {
        return new GsonBuilder().create().fromJson(json, VipPlanResponse.class);
    }

    @Test
    public void featuresOfTheFirstPlanInServerOrder() {
        // Plan 1 lists features 5 then 2, and the details come as 1, 2, 5. The expected result is
        // 2 then 5: it follows the order of vip_feature_details, not feat_id_ls, and drops 1,
        // which only plan 2 uses. An empty prc_ls and a missing one both still parse.
        VipPlanResponse response = read("{\"sess_id\":7,\"vip_plans\":["
                + "{\"vip_plan_id\":1,\"feat_id_ls\":[5,2],\"prc_ls\":[]},"
                + "{\"vip_plan_id\":2,\"feat_id_ls\":[1]}],"
                + "\"vip_feature_details\":[{\"feat_id\":1,\"feat_nm\":\"a\"},"
                + "{\"feat_id\":2,\"feat_nm\":\"b\"},{\"feat_id\":5,\"feat_nm\":\"c\"}]}");
        assertEquals(2, response.getPlans().length);
        List<VipFeature> features = response.getMatchingFeatures();
        assertEquals(2, features.size());
        assertEquals(2, features.get(0).getFeatId());
        assertEquals(5, features.get(1).getFeatId());
    }

    @Test
    public void noPlansGivesNoFeatures() {
        VipPlanResponse response = read("{\"vip_plans\":[],\"vip_feature_details\":[{\"feat_id\":1}]}");
        // With no plans there is no first plan, and the result is an empty list rather than null
        // or an exception.
        assertTrue(response.getMatchingFeatures().isEmpty());
    }
}
