/*
 * Holds one game title's id and a map from post title to position, serialized by Gson under the
 * keys ga_tit_id and logs; equality and hashing both go by that id.
 */
package app.billing.model;

import app.model3.Identifiable;

import com.zenlavio.console.helper.ItemIdUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class GameTitleLog implements Identifiable {

    @SerializedName("ga_tit_id")
    private final int gameTitleId;

    @SerializedName("logs")
    private final Map<String, Integer> logs;

    public GameTitleLog(int gameTitleId) {
        this.gameTitleId = gameTitleId;
        logs = new HashMap<>();
    }

    public void putLog(String postTitle, int pos) {
        // A repeated post title replaces its earlier position, so the map keeps one entry per
        // title.
        logs.put(postTitle, pos);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof GameTitleLog) && ItemIdUtils.isSameItem(this, obj);
    }

    @Override
    public int hashCode() {
        return gameTitleId;
    }

    @Override
    public int getId() {
        return gameTitleId;
    }
}
