/*
 * Gson model pairing an index from key i with a label from key l; the no-arg constructor leaves
 * index 0 and label null.
 */
package app.billing.model;

public class RatingItem {
    @com.google.gson.annotations.SerializedName("i")
    private int index;
    @com.google.gson.annotations.SerializedName("l")
    private String label;

    public RatingItem(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public RatingItem() {
    }

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }
}
