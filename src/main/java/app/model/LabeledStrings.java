package app.model;

// A simple data structure that pairs a group label with a list of string values.
public class LabeledStrings {
    public String label;
    public String[] values;

    /**
     * The constructor stores the given array itself, not a copy.
     */
    public LabeledStrings(String label, String[] values) {
        this.label = label;
        this.values = values;
    }
}
