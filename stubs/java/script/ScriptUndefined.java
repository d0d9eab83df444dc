/*
 * Stand-in for the Firebase measurement SDK's internal script values, which no registry serves:
 * plain holders of the values app.util.CoreUtils converts and compares.
 */
package script;

public class ScriptUndefined implements ScriptValue {

    public Boolean zzg() {
        return false;
    }

    public Double zzh() {
        return Double.NaN;
    }

    public String zzi() {
        return "undefined";
    }
}
