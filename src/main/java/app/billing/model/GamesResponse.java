package app.billing.model;

import com.zenlavio.console.object.Game;

import java.util.List;

/**
 * Game list sent together with rule and technique texts. getGames may return null.
 */
public class GamesResponse extends BaseResponse {

    @zc.b_2(value = ("games"))
    private List<Game> games;

    @zc.b_2(value = ("embd_vid_req"))
    private VerificationMethods embedVideoRequest;

    @zc.b_2(value = ("trick_rules"))
    private String trickRules;

    @zc.b_2(value = ("trick_techs"))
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
