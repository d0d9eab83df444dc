package app.mapping;

import kotlin.jvm.functions.Function1;

/**
 * Mappers for Transformations.map over live data.
 */
public final class LiveDataMappers {

    /** Any value to Void: the observers learn only that a value arrived. */
    @SuppressWarnings("rawtypes")
    public static final Function1 TO_VOID = value -> null;

    private LiveDataMappers() {
    }
}
