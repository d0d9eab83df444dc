package mapping;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Maps of stored setting values.
 */
public final class ValueMappers {

    /**
     * A stored VIP level (setting 121, a number as text) to whether the user is VIP: only a level
     * above 0 counts, and a missing or unreadable value counts as 0, as UserStats.loadBoolean reads
     * the same setting.
     */
    public static final Function1<String, Boolean> DEFAULT = new Function1<String, Boolean>() {
        @Override
        public Boolean invoke(String value) {
            Integer level = value == null ? null : StringsKt.toIntOrNull(value);
            return level != null && level > 0;
        }
    };

    private ValueMappers() {
    }
}
