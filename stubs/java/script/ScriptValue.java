/*
 * Stand-in for the Firebase measurement SDK's internal script values, which no registry serves:
 * plain holders of the values app.util.CoreUtils converts and compares.
 */
package script;

/** A script value: its boolean (zzg), number (zzh) and string (zzi) readings. */
public interface ScriptValue {

    ScriptValue NONE = new ScriptUndefined();
    ScriptValue EMPTY = new ScriptNull();

    Boolean zzg();

    Double zzh();

    String zzi();
}
