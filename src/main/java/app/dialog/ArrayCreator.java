/*
 * Stream.toArray generator that returns a CheckableItem array of the requested length, so the
 * result can be cast to CheckableItem[].
 */
package app.dialog;

import app.billing.model.CheckableItem;

import java.util.function.IntFunction;

public final class ArrayCreator implements IntFunction {
    public static final ArrayCreator ARRAY_CREATOR = new ArrayCreator();

    @Override
    public final Object apply(int i) {
        return new CheckableItem[i];
    }
}
