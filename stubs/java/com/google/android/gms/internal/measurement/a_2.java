/*
 * Stand-in for an internal of the Firebase measurement SDK, which no registry serves, under the
 * name the app's files use: the parameters of an event being built; clone copies them.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class a_2 implements Cloneable {

    public Map<String, Object> params = new HashMap<>();

    @Override
    public a_2 clone() {
        a_2 copy = new a_2();
        copy.params = new HashMap<>(params);
        return copy;
    }
}
