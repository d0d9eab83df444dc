/*
 * Stand-in for the Firebase measurement SDK's internal script values, which no registry serves:
 * plain holders of the values app.util.CoreUtils converts and compares.
 */
package script;

public class ScriptNumber implements ScriptValue {

    private final Double value;

    public ScriptNumber(Double value) {
        this.value = value;
    }

    public Boolean zzg() {
        return !value.isNaN() && value != 0.0;
    }

    public Double zzh() {
        return value;
    }

    public String zzi() {
        return value == Math.rint(value) && !value.isInfinite() ? String.valueOf(value.longValue()) : String.valueOf(value);
    }
}
