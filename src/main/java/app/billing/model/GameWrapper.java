/*
 * Gson wrapper that reads a single Game from the "game" key.
 */
package app.billing.model;

import com.zenlavio.console.object.Game;

public class GameWrapper {

    @com.google.gson.annotations.SerializedName(value = "game")
    private Game game;

    public Game getGame() {
        return game;
    }
}
