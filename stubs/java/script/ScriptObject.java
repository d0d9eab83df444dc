/*
 * Stand-in for the Firebase measurement SDK's internal script values, which no registry serves:
 * plain holders of the values app.util.CoreUtils converts and compares.
 */
package script;

import java.util.HashMap;
import java.util.Map;

/** An object value: named properties. */
public class ScriptObject implements ScriptValue {

    public final Map<String, ScriptValue> properties = new HashMap<>();

    public ScriptValue getProperty(String key) {
        ScriptValue value = properties.get(key);
        return value == null ? NONE : value;
    }

    public Boolean zzg() {
        return true;
    }

    public Double zzh() {
        return Double.NaN;
    }

    public String zzi() {
        return "[object Object]";
    }
}
