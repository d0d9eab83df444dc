/*
 * Stand-in for the Firebase measurement SDK's internal value types, which no registry serves:
 * plain holders of the values analytics converts.
 */
package values;

public class BooleanValue extends Value {

    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }
}
