/*
 * Stand-in for the Firebase measurement SDK's internal value types, which no registry serves:
 * plain holders of the values analytics converts.
 */
package values;

import java.util.List;

public class CompositeValue extends Value {

    public final String name;
    public final List<Value> fields;

    public CompositeValue(String name, List<Value> fields) {
        this.name = name;
        this.fields = fields;
    }
}
