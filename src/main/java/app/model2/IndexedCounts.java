package app.model2;

import json.JsonKey;

import java.util.List;

/**
 * counts stays null when the one-argument constructor is used.
 */
public class IndexedCounts {

    @JsonKey("i")
    private final int index;

    @JsonKey("cnt")
    private List<Integer> counts;

    public IndexedCounts(int i) {
        index = i;
    }

    public IndexedCounts(int i, List<Integer> cnt) {
        index = i;
        counts = cnt;
    }
}
