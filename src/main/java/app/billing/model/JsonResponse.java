package app.billing.model;

/**
 * count is held as a String, and both fields start null.
 */
public class JsonResponse {
    @zc.b_2("cnt")
    private String count;
    @zc.b_2("json")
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
