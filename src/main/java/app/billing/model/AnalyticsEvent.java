/*
 * Builds an outgoing analytics payload holding a sequence number, a device id and per-game usage
 * logs. The constructor groups ItemCount entries by their code, making one GameTitleLog per code.
 * Each entry's name and count are added to its game's log, and the groups become the used list
 * that Gson serializes.
 */
package app.billing.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsEvent {

    @com.google.gson.annotations.SerializedName(value = ("seq_num"))
    private final int sequenceNumber;

    @com.google.gson.annotations.SerializedName(value = ("dev_id"))
    private final String deviceId;

    @com.google.gson.annotations.SerializedName(value = ("ga_used"))
    private List<GameTitleLog> usedItems;

    @com.google.gson.annotations.SerializedName(value = ("ga_install"))
    private List<Integer> installIds;

    public AnalyticsEvent(int sequenceNumber, String deviceId,
                          List<ItemCount> items) {
        this.sequenceNumber = sequenceNumber;
        this.deviceId = deviceId;

        // group the logs by game id
        SparseArray<GameTitleLog> used = new SparseArray<>();
        for (ItemCount e : items) {

            int gameId = e.code;
            // indexOfKey is looked up again after put because inserting a new key can shift the
            // indices of later entries.
            int mus = used.indexOfKey(gameId);
            if (mus < 0) {
                used.put(gameId, new GameTitleLog(gameId));
                mus = used.indexOfKey(gameId);
            }
            used.valueAt(mus).putLog(e.name, e.count);
        }

        // SparseArray keeps its keys in ascending order. Codes 5, 3, 5 therefore yield logs for 3
        // then 5, and the log for 5 holds two entries.
        List<GameTitleLog> usedList = new ArrayList<>(used.size());
        for (int i = 0; i < used.size(); i++) {
            usedList.add(used.valueAt(i));
        }
        this.usedItems = usedList;
    }
}
