/*
 * Immutable pair of ints, first and second, fixed at construction.
 */
package app.billing.model;

public class ConditionalPair {
    public final int first;
    public final int second;

    // Every ordinal stores the same pair
    public ConditionalPair(int first, int second, int ordinal) {
        // Java requires each final field to be assigned exactly once on every path. Each branch
        // here does that, including default for any ordinal outside 1 to 3.
        switch(ordinal){
            case 1:
            case 2:
                this.first = first;
                this.second = second;
                break;
            case 3:
                this.first = first;
                this.second = second;
                break;
            default:
                this.first = first;
                this.second = second;
                break;
        }
    }
}
