/*
 * Stand-in for the Firebase measurement SDK's internal value types, which no registry serves:
 * plain holders of the values analytics converts.
 */
package values;

public class NumberValue extends Value {

    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }
}
