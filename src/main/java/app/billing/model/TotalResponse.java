package app.billing.model;

/**
 * The total as the server sends it, a string with no parsing.
 */
public class TotalResponse {

    @zc.b_2(value = "totl")
    private String total;

    public String getTotal() {
        return total;
    }
}
