/*
 * Carries a trick result parsed by Gson: a score, blue credit, correct and incorrect judgment
 * counts, a message, a list of games and an optional help pack. Two helpers turn the nullable list
 * and pack into flags for callers.
 */
package app.model2;

import com.zenlavio.console.object.GameTitle;
import com.zenlavio.console.object.fensaNex.FensaNexHelpPack;

import com.google.gson.annotations.SerializedName;

import app.billing.model.BaseResponse;

import java.util.List;

public class TrickResult extends BaseResponse {

    @SerializedName("sc")
    private int score;
    @SerializedName("blu_crd")
    private float blueCredit;
    @SerializedName("crct_jdg")
    private int correctJudgments;
    @SerializedName("incrct_jdg")
    private int incorrectJudgments;
    @SerializedName("nfo_msg")
    private String infoMessage;
    @SerializedName("games")
    private List<GameTitle> games;
    @SerializedName("tr_pub_hlp_pck")
    private FensaNexHelpPack helpPack;

    /**
     * True both when the "games" field is missing and when it holds an empty list.
     */
    public boolean hasNoGames() {
        List<GameTitle> gl = games;
        return gl == null || gl.size() == 0;
    }

    public float getBlueCredit() {
        return blueCredit;
    }

    public int getCorrectJudgments() {
        return correctJudgments;
    }

    public List<GameTitle> getGames() {
        return games;
    }

    public int getIncorrectJudgments() {
        return incorrectJudgments;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    /**
     * False when the pack is absent, and also when it is present but hasNewItem reports nothing
     * new.
     */
    public boolean hasHelpPack() {
        return helpPack != null && helpPack.hasNewItem();
    }

    public FensaNexHelpPack getHelpPack() {
        return helpPack;
    }
}
