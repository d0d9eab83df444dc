/*
 * Gson-mapped pair of an index under key "i" and a list of integer counts under "cnt"; the
 * one-argument constructor leaves the counts null.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexedCounts {

    @SerializedName("i")
    private final int index;

    @SerializedName("cnt")
    private List<Integer> counts;

    public IndexedCounts(int i) {
        index = i;
    }

    public IndexedCounts(int i, List<Integer> cnt) {
        index = i;
        counts = cnt;
    }
}
