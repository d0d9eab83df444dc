/*
 * Stand-in for the Firebase measurement SDK's internal script values, which no registry serves:
 * plain holders of the values app.util.CoreUtils converts and compares.
 */
package script;

public class ScriptBoolean implements ScriptValue {

    private final boolean value;

    public ScriptBoolean(boolean value) {
        this.value = value;
    }

    public Boolean zzg() {
        return value;
    }

    public Double zzh() {
        return value ? 1.0 : 0.0;
    }

    public String zzi() {
        return String.valueOf(value);
    }
}
