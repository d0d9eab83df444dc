/*
 * Stand-in for the Firebase measurement SDK's internal script scope, which no registry serves:
 * named values that app.util.CoreUtils reads and stores.
 */
package trackers;

import java.util.HashMap;
import java.util.Map;

import script.ScriptValue;

public class Trackers {

    private final Map<String, ScriptValue> values = new HashMap<>();

    public ScriptValue get(String name) {
        ScriptValue value = values.get(name);
        return value == null ? ScriptValue.NONE : value;
    }

    public void put(String name, ScriptValue value) {
        values.put(name, value);
    }
}
