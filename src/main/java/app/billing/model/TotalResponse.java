/*
 * Gson model exposing the total, kept as a string, from key "totl".
 */
package app.billing.model;

public class TotalResponse {

    @com.google.gson.annotations.SerializedName(value = "totl")
    private String total;

    public String getTotal() {
        return total;
    }
}
