/*
 * Gson model holding one string from the "dat" key, returned unchanged.
 */
package app.billing.model;

public class DataWrapper {

    @com.google.gson.annotations.SerializedName(value = "dat")
    private String data;

    public String getData() {
        return data;
    }
}
