/*
 * Stand-in for the Firebase measurement SDK's internal value types, which no registry serves:
 * plain holders of the values analytics converts.
 */
package values;

public class StringValue extends Value {

    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
