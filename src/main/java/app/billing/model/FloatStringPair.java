package app.billing.model;

/**
 * Simple class for holding Float (score) and String (label)
 */
public class FloatStringPair {
    public final Float score;
    public final String label;

    public FloatStringPair(Float score, String label) {
        this.score = score;
        this.label = label;
    }
}
