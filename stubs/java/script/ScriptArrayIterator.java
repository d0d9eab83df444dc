/*
 * Stand-in for the Firebase measurement SDK's internal script values, which no registry serves:
 * plain holders of the values app.util.CoreUtils converts and compares.
 */
package script;

import com.google.android.gms.internal.measurement.c_2;

import java.util.Iterator;

/** Iterates over a list value's elements. */
public class ScriptArrayIterator implements Iterator<Object> {

    private final c_2 list;
    private int index;

    public ScriptArrayIterator(c_2 list) {
        this.list = list;
    }

    public boolean hasNext() {
        return index < list.h();
    }

    public Object next() {
        return list.values.get(index++);
    }
}
