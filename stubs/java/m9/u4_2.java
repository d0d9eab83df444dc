/*
 * Stand-in for an internal of the Firebase measurement SDK, which no registry serves, under the
 * name the app's files use: the script value that wraps an event being built.
 */
package m9;

import com.google.android.gms.internal.measurement.b_2;

import script.ScriptValue;

public class u4_2 implements ScriptValue {

    public final b_2 event;

    public u4_2(b_2 event) {
        this.event = event;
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
