package app.billing.model;

import java.util.List;

/**
 * The game events log sent with a sync as JSON: the package game id, the session it belongs to and
 * the logged events.
 */
public class GameLog {
    public final int packageGameId;
    public final String sessionId;
    public final List<ItemCount> events;

    public GameLog(int packageGameId, String sessionId, List<ItemCount> events) {
        this.packageGameId = packageGameId;
        this.sessionId = sessionId;
        this.events = events;
    }
}
