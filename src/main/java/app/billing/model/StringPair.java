/*
 * Immutable pair of two strings, neither of them checked for null.
 */
package app.billing.model;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
