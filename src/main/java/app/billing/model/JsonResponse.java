/*
 * Gson model with two string fields read from cnt and json; the count is returned as a String, not
 * as a number.
 */
package app.billing.model;

public class JsonResponse {
    @com.google.gson.annotations.SerializedName("cnt")
    private String count;
    @com.google.gson.annotations.SerializedName("json")
    private String json;

    public JsonResponse() {
    }

    public String getCount() {
        return this.count;
    }

    public String getJson() {
        return this.json;
    }
}
