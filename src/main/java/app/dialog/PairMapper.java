/*
 * Stream mapper that turns a Pair of an Integer and a String into a CheckableItem built from those
 * two values and null; elements of any other type fail with ClassCastException.
 */
package app.dialog;

import android.util.Pair;

import app.billing.model.CheckableItem;

import java.util.function.Function;

public final class PairMapper implements Function {
    public static final PairMapper INSTANCE = new PairMapper();

    @Override
    public final Object apply(Object value) {
        Pair pair = (Pair)value;
        Integer id = (Integer) pair.first;
        return new CheckableItem(id, (String) pair.second, null);
    }
}
