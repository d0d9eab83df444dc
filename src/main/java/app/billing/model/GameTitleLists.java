/*
 * Holds the two game title lists read from the JSON keys ga_used and ga_manual.
 */
package app.billing.model;

import com.zenlavio.console.object.GameTitle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameTitleLists {

    @SerializedName("ga_used")
    private List<GameTitle> usedGames;

    @SerializedName("ga_manual")
    private List<GameTitle> manualGames;

    public List<GameTitle> getManualGames() {
        return manualGames;
    }

    public List<GameTitle> getUsedGames() {
        return usedGames;
    }

    /**
     * A missing list counts as empty; the result is true once either list has an item, so a null
     * manual list and two used games give true.
     */
    public boolean hasGames() {
        int counter = 0;
        if (manualGames != null)
            counter += manualGames.size();

        if (usedGames != null)
            counter += usedGames.size();
        return counter != 0;

    }
}
