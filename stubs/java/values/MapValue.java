/*
 * Stand-in for the Firebase measurement SDK's internal value types, which no registry serves:
 * plain holders of the values analytics converts.
 */
package values;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapValue extends Value {

    public final Map<String, Value> values = new LinkedHashMap<>();

    public void put(String key, Value value) {
        values.put(key, value);
    }
}
