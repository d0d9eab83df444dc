/*
 * Gson holder for the AdItem list read from the ad_inf key. The list is null when the key is
 * absent.
 */
package app.ads;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdInfoList {

    @SerializedName("ad_inf") private List<AdItem> adInfos;

    public List<AdItem> getAdInfos()
    {
        return adInfos;
    }
}
