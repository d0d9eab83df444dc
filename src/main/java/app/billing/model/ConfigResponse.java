/*
 * Holds the configuration reply that Gson reads from the server: the user, consoles, ratings, menu
 * and social entries, trick options, version text and server time. All values are set only by
 * deserialization, since the class has no setters. Every getter returns its field without copying,
 * so a caller that edits a returned list or array changes this object's state for every later
 * reader. Keys absent from the JSON leave object fields null and numeric fields zero.
 */
package app.billing.model;

import com.zenlavio.console.object.Console;
import com.zenlavio.console.object.User;

import app.model2.TrickOption;

import java.util.List;

public class ConfigResponse {
    /**
     * Still mapped from "is_new_home" and still returned by getIsNewHome, so removing it would
     * change what callers read.
     */
    @Deprecated
    @com.google.gson.annotations.SerializedName("is_new_home")
    private int isNewHome;
    @com.google.gson.annotations.SerializedName("ratl")
    private List<RatingItem> ratings;
    /**
     * Kept as a long; a missing "s_t" key yields 0.
     */
    @com.google.gson.annotations.SerializedName("s_t")
    private long serverTime;
    @com.google.gson.annotations.SerializedName("all_feat")
    private String allFeatures;
    @com.google.gson.annotations.SerializedName("c_log")
    private String changelog;
    @com.google.gson.annotations.SerializedName("ur")
    private User user;
    @com.google.gson.annotations.SerializedName("tmp_c")
    private int tempCode;
    @com.google.gson.annotations.SerializedName("v_nam")
    private String versionName;
    @com.google.gson.annotations.SerializedName("alt_not_sho")
    private String altNotShow;
    @com.google.gson.annotations.SerializedName("consoles")
    private List<Console> consoles;
    /**
     * Returned as the same array instance by getUserPermissions; null when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("users_special_permissions")
    private int[] userPermissions;
    @com.google.gson.annotations.SerializedName("update_uri")
    private String updateUri;
    @com.google.gson.annotations.SerializedName("update_package")
    private String updatePackage;
    /**
     * Filled from the "trick_judgment_option" key despite the field name.
     */
    @com.google.gson.annotations.SerializedName("trick_judgment_option")
    private List<TrickOption> fensaNexOptions;
    @com.google.gson.annotations.SerializedName("gnrl")
    private List<MenuItem2> generalItems;
    /**
     * An int id, 0 when the "ad_ext_lnk" key is missing.
     */
    @com.google.gson.annotations.SerializedName("ad_ext_lnk")
    private int adExternalLinkId;
    @com.google.gson.annotations.SerializedName("bs_ul")
    private String bottomSheetUrl;
    @com.google.gson.annotations.SerializedName("socac")
    private List<SocialItem> socialItems;

    /**
     * Lets Gson build the object through a real constructor so unset fields keep their Java
     * defaults.
     */
    public ConfigResponse() {
    }

    public String getAltNotShow() {
        return this.altNotShow;
    }

    public String getBottomSheetUrl() {
        return this.bottomSheetUrl;
    }

    /**
     * Only the changelog goes through AppHelpers.mediaUrl; the other string getters return raw fields.
     */
    public String getChangelog() {
        return ir.tapsell.plus.AppHelpers.mediaUrl(this.changelog);
    }

    public List<Console> getConsoles() {
        return this.consoles;
    }

    public String getAllFeatures() {
        return this.allFeatures;
    }

    public List<MenuItem2> getGeneralItems() {
        return this.generalItems;
    }

    public int getIsNewHome() {
        return this.isNewHome;
    }

    public List<RatingItem> getRatings() {
        return this.ratings;
    }

    public long getServerTime() {
        return this.serverTime;
    }

    public int getAdExternalLinkId() {
        return this.adExternalLinkId;
    }

    public List<SocialItem> getSocialItems() {
        return this.socialItems;
    }

    public List<TrickOption> getFensaNexOptions() {
        return this.fensaNexOptions;
    }

    public User getUser() {
        return this.user;
    }

    public int[] getUserPermissions() {
        return this.userPermissions;
    }

    public String getVersionName() {
        return this.versionName;
    }
}
