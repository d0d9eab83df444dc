package app.billing.model;

public class RatingItem {
    @zc.b_2("i")
    private int index;
    @zc.b_2("l")
    private String label;

    public RatingItem(int index, String label) {
        this.index = index;
        this.label = label;
    }

    /**
     * Leaves index at 0 and label null.
     */
    public RatingItem() {
    }

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }
}
