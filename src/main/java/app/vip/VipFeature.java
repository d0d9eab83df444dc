package app.vip;

import ir.tapsell.plus.AppHelpers;

import java.util.List;

import app.model3.Identifiable;

public class VipFeature implements Identifiable {

    @com.google.gson.annotations.SerializedName("feat_id")
    private int id;

    public int getFeatId() {
        return id;
    }

    @com.google.gson.annotations.SerializedName("feat_nm")
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public int getId() {
        return getFeatId();
    }

    @com.google.gson.annotations.SerializedName("feat_demo_ul")
    private List<String> demoUrls;

    /**
     * Each call replaces every entry in place with AppHelpers.mediaUrl of its current value, so a second call
     * applies it again. demoUrls must not be null.
     */
    public List<String> getDemoUrls() {
        for (int i = 0; i < demoUrls.size(); i++) demoUrls.set(i, AppHelpers.mediaUrl(demoUrls.get(i)));
        return demoUrls;
    }
}
