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

    /** The names bound as constants in this scope. */
    public final Map<String, Boolean> d = new HashMap<>();

    private final Trackers parent;

    public Trackers() {
        this(null);
    }

    private Trackers(Trackers parent) {
        this.parent = parent;
    }

    public ScriptValue get(String name) {
        ScriptValue value = values.get(name);
        if (value == null && parent != null) {
            return parent.get(name);
        }
        return value == null ? ScriptValue.NONE : value;
    }

    /** A child scope: reads fall back to this one, writes stay in the child. */
    public Trackers s() {
        return new Trackers(this);
    }

    /** Binds a name in this scope. */
    public void w(String name, ScriptValue value) {
        put(name, value);
    }

    public void put(String name, ScriptValue value) {
        values.put(name, value);
    }
}
