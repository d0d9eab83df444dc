package app.billing.model;

import com.zenlavio.console.object.Console;
import com.zenlavio.console.object.User;

import app.model2.TrickOption;

import java.util.List;

/**
 * Configuration response. Lists and arrays are returned as stored, so edits by callers change this
 * object, and each is null when never assigned.
 */
public class ConfigResponse {
    @Deprecated
    @zc.b_2("is_new_home")
    private int isNewHome;
    @zc.b_2("ratl")
    private List<RatingItem> ratings;
    @zc.b_2("s_t")
    private long serverTime;
    @zc.b_2("all_feat")
    private String allFeatures;
    @zc.b_2("c_log")
    private String changelog;
    @zc.b_2("ur")
    private User user;
    @zc.b_2("tmp_c")
    private int tempCode;
    @zc.b_2("v_nam")
    private String versionName;
    @zc.b_2("alt_not_sho")
    private String altNotShow;
    @zc.b_2("consoles")
    private List<Console> consoles;
    @zc.b_2("users_special_permissions")
    private int[] userPermissions;
    @zc.b_2("update_uri")
    private String updateUri;
    @zc.b_2("update_package")
    private String updatePackage;
    @zc.b_2("trick_judgment_option")
    private List<TrickOption> fensaNexOptions;
    @zc.b_2("gnrl")
    private List<MenuItem2> generalItems;
    @zc.b_2("ad_ext_lnk")
    private int adExternalLinkId;
    @zc.b_2("bs_ul")
    private String bottomSheetUrl;
    @zc.b_2("socac")
    private List<SocialItem> socialItems;

    public ConfigResponse() {
    }

    public String getAltNotShow() {
        return this.altNotShow;
    }

    public String getBottomSheetUrl() {
        return this.bottomSheetUrl;
    }

    /**
     * Only the changelog goes through p_2.d; the other string getters return raw fields.
     */
    public String getChangelog() {
        return ir.tapsell.plus.p_2.d(this.changelog);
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
