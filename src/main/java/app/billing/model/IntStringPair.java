package app.billing.model;

/**
 * Simple class for holding code (int) and another field (String)
 */
public class IntStringPair {
    public int code;
    public String text;

    public IntStringPair(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
