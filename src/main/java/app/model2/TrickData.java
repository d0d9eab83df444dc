/*
 * Holds one trick payload read from JSON through Gson, whose SerializedName annotations map the
 * short wire keys onto readable field names. It extends BaseResponse. The getters return the
 * parsed values and lists as they are, so callers share the same list objects. The thumbnail is
 * the one derived value: it is rewritten through AppHelpers.mediaUrl on each read. prepareTexts
 * runs the text-preparation step over the main texts and over each similar trick.
 */
package app.model2;

import com.zenlavio.console.object.TrickTextItem;
import com.zenlavio.console.object.TrickWithMainText;

import com.google.gson.annotations.SerializedName;

import app.billing.model.BaseResponse;

import ir.tapsell.plus.AppHelpers;

import java.util.List;

public class TrickData extends BaseResponse {

    /**
     * Gson fills these fields by reflection from the annotated keys. A key absent from the JSON
     * leaves an int at 0 and a reference at null.
     */
    @SerializedName("con_id")
    private int conId;
    @SerializedName("cntdwn_dur")
    private int countdownDuration;
    @SerializedName("tr_jdg_dport_id")
    private int judgmentId;
    @SerializedName("nfo_msg")
    private String infoMessage;
    @SerializedName("options_lst")
    private List<TrickOption> options;
    @SerializedName("m_tx")
    private List<TrickTextItem> mainTexts;
    @SerializedName("s_tx")
    private String subText;
    @SerializedName("similar_tricks")
    private List<TrickWithMainText> similarTricks;
    @SerializedName("tr_n")
    private String name;
    @SerializedName("tmb_ul")
    private String thumbnailUrl;
    @SerializedName("ga_n")
    private String gameName;

    /**
     * call {@link TrickTextItem#prepareAll(List)} and {@link TrickWithMainText#prepareTextItems()}
     */
    public void prepareTexts() {
        TrickTextItem.prepareAll(mainTexts);

        // A null similar_tricks list, as when the key is missing, skips the loop. mainTexts above
        // is passed straight to prepareAll with no null check here.
        List<TrickWithMainText> stL = similarTricks;
        if (stL != null) {
            for (TrickWithMainText st : stL) {
                st.prepareTextItems();
            }
        }
    }

    public int getConId() {
        return conId;
    }

    public int getCountdownDuration() {
        return countdownDuration;
    }

    public int getJudgmentId() {
        return judgmentId;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public List<TrickOption> getOptions() {
        return options;
    }

    public List<TrickTextItem> getMainTexts() {
        return mainTexts;
    }

    public String getSubText() {
        return subText;
    }

    public List<TrickWithMainText> getSimilarTricks() {
        return similarTricks;
    }

    public String getName() {
        return name;
    }

    /**
     * Every read passes the stored URL through AppHelpers.mediaUrl, and the raw field is never returned as
     * stored.
     */
    public String getThumbnailUrl() {
        return AppHelpers.mediaUrl(thumbnailUrl);
    }

    public String getGameName() {
        return gameName;
    }
}
