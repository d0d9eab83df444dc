package app.database;

import app.judgment.JudgmentState;

import kotlin.jvm.functions.Function1;

import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;

/**
 * A request's progress as a PositionedValue: read from a JudgmentState (its status live data, a
 * switchMap function), or made from a request's result (a map function: its start or end, with
 * whether it succeeded).
 */
public final class StatusMapper implements Function1 {
    public static final StatusMapper INSTANCE = new StatusMapper();

    @Override
    public Object invoke(Object source) {
        if (source instanceof JudgmentState) {
            return ((JudgmentState) source).status;
        }
        ApiResource<?> resource = (ApiResource<?>) source;
        if (resource == null) {
            return null;
        }
        return new PositionedValue<>(resource.isSuccess(), resource.getProgress());
    }
}
