/*
 * Gson target for the home payload. It holds an optional alert, a list of sections, a
 * master-choice flag and a user code.
 */
package app.data.section;

import android.text.TextUtils;

import com.zenlavio.console.jsonDeserializer.HomeDataPackDeserializer;

import java.util.List;

/**
 * @desc Home data: the sections (packages), an optional alert and the master-choice flag.
 */
public class HomeData {

    /**
     * Requires a parsed alert whose getLink value (JSON "txt") is non-empty; an alert with only
     * "lnk" set does not count.
     */
    public boolean hasAlert() {
        return alert != null && !TextUtils.isEmpty(alert.getLink());
    }

    /**
     * True only when "mst_chos_ga" is exactly 1; a missing field leaves 0, which gives false.
     */
    public boolean isMasterChosen() {
        return masterChoice == 1;
    }

    public List<HomeSection<?>> getPackages() {
        return packages;
    }

    public Alert getAlert() {
        return alert;
    }

    @com.google.gson.annotations.SerializedName("alrt")
    private Alert alert;

    /**
     * HomeSection is abstract, so Gson cannot build these elements itself; the JsonAdapter
     * deserializer creates the list.
     */
    @com.google.gson.annotations.JsonAdapter(HomeDataPackDeserializer.class)
    @com.google.gson.annotations.SerializedName("pkgs")
    private List<HomeSection<?>> packages;

    @com.google.gson.annotations.SerializedName("mst_chos_ga")
    private int masterChoice;

    @com.google.gson.annotations.SerializedName("u_code")
    private String userCode;

}
