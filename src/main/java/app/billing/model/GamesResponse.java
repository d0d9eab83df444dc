/*
 * Game list response. Gson fills the games, an optional VerificationMethods block under
 * "embd_vid_req" and two trick strings. Each getter returns its field as parsed, or null when the
 * key was missing. Callers who need a non-null method list can use VerificationMethods.getMethods.
 */
package app.billing.model;

import com.zenlavio.console.object.Game;

import java.util.List;

public class GamesResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName(value = ("games"))
    private List<Game> games;

    @com.google.gson.annotations.SerializedName(value = ("embd_vid_req"))
    private VerificationMethods embedVideoRequest;

    @com.google.gson.annotations.SerializedName(value = ("trick_rules"))
    private String trickRules;

    @com.google.gson.annotations.SerializedName(value = ("trick_techs"))
    private String trickTechs;

    public VerificationMethods getEmbedVideoRequest() {
        return embedVideoRequest;
    }

    public List<Game> getGames() {
        return games;
    }

    public String getTrickRules() {
        return trickRules;
    }

    public String getTrickTechs() {
        return trickTechs;
    }
}
