package trickrank;

/**
 * The state of a trick ranking list: the key its pages are requested under.
 */
public class TrickRankState {
    public final String token;

    public TrickRankState(String token) {
        this.token = token;
    }
}
