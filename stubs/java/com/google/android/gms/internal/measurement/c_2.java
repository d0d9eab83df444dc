/*
 * Stand-in for the Firebase measurement SDK's internal value types, which no registry serves:
 * plain holders of the values analytics converts.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import values.Value;

/** A list value. */
public class c_2 extends Value {

    public final List<Value> values = new ArrayList<>();

    /** The list's length. */
    public int h() {
        return values.size();
    }

    /** Sets the element at index, appending when index is the length. */
    public void r(int index, Value value) {
        if (index == values.size()) values.add(value);
        else values.set(index, value);
    }
}
