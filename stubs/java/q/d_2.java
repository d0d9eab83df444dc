/*
 * Stand-in for the Tapsell Plus ad SDK's internals (q, as the files name it), which no registry
 * serves: the zones' request states by local zone id, and the check that a state is still usable.
 */
package q;

import e9.t8_2;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public final Map<String, ie.f_2> a = new HashMap<>();

    public static d_2 a() {
        return INSTANCE;
    }

    public static t8_2 d() {
        return zoneState -> zoneState != null && zoneState.c != null;
    }
}
