/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: the SDK's client, whose d.c reads a flag: a(flag) gives its value, its
 * default until one is set.
 */
package e9;

import java.util.HashMap;
import java.util.Map;

public final class re_2 {

    public static final re_2 d = new re_2();

    public final Flags c = new Flags();

    public static final class Flags {

        private final Map<xf_2, Boolean> values = new HashMap<>();

        public Boolean a(xf_2 flag) {
            Boolean value = values.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }
}
