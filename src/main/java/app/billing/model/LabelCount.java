/*
 * Gson model pairing a label from key "l" with a count from key "i"; the count is 0 when absent.
 */
package app.billing.model;

public class LabelCount {

    @com.google.gson.annotations.SerializedName(value = "i")
    private int count;

    @com.google.gson.annotations.SerializedName(value = "l")
    private String label;

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
