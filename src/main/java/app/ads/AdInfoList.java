package app.ads;

import java.util.List;

import zc.b_2;

public class AdInfoList {

    @b_2("ad_inf") private List<AdItem> adInfos;

    /**
     * Returns the stored list itself, so a caller's changes reach this object.
     */
    public List<AdItem> getAdInfos()
    {
        return adInfos;
    }
}
