/*
 * Gson model whose one list of AdItem entries is read from the ad_inf key.
 */
package app.billing.model;

import app.ads.AdItem;

import java.util.List;

public class AdListResponse {
    @com.google.gson.annotations.SerializedName("ad_inf")

    private List<AdItem> ads;

    public List<AdItem> getAds() {
        return ads;
    }
}
