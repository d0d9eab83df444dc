package app.billing.model;

/**
 * A label with its count. count is 0 when the field is absent.
 */
public class LabelCount {

    @zc.b_2(value = "i")
    private int count;

    @zc.b_2(value = "l")
    private String label;

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
