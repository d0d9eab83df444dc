/*
 * Stand-in for the Firebase measurement SDK's internal script values, which no registry serves:
 * plain holders of the values app.util.CoreUtils converts and compares.
 */
package script;

public class ScriptString implements ScriptValue {

    private final String value;

    public ScriptString(String value) {
        this.value = value;
    }

    public Boolean zzg() {
        return !value.isEmpty();
    }

    public Double zzh() {
        try {
            return value.trim().isEmpty() ? 0.0 : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public String zzi() {
        return value;
    }
}
