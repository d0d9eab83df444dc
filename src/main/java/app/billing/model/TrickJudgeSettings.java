/*
 * Trick-judge settings from sync. toContentValues writes them into the latest id,
 * show-notification and delay columns.
 */
package app.billing.model;

import android.content.ContentValues;

import com.zenlavio.console.helper.ObjectUtils;

public class TrickJudgeSettings {

    @com.google.gson.annotations.SerializedName("lst_id")
    private Integer latestJudgeId;

    @com.google.gson.annotations.SerializedName("dly_tm")
    private int delayTime;

    @com.google.gson.annotations.SerializedName("shw_notif")
    private int showNotif;

    public TrickJudgeSettings(Integer latestJudgeId, int delayTime, int showNotif) {
        this.latestJudgeId = latestJudgeId;
        this.delayTime = delayTime;
        this.showNotif = showNotif;
    }

    public ContentValues toContentValues() {
        ContentValues ret = new ContentValues();
        ret.put("latest_trick_judg_id", latestJudgeId);
        ret.put("show_notif", showNotif);
        ret.put("delay_time", delayTime);
        return ret;
    }

    public Integer withDelay(int other) {
        // Adds the delay to the given value when hasDelay holds, otherwise returns null; 100 with
        // a delay of 30 gives 130.
        return hasDelay() ? other + delayTime : null;
    }

    public Integer getLatestJudgeId() {
        return latestJudgeId;
    }

    public boolean isNotifShown() {
        // True only when showNotif equals 1.
        return Integer.valueOf(showNotif).equals(1);
    }

    public boolean hasDelay() {
        // Negates ObjectUtils.containsEqual over the boxed delayTime and the candidates 0 and
        // null.
        return !ObjectUtils.containsEqual(delayTime, new Integer[] {0, null});
    }
}
