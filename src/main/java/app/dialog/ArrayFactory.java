/*
 * Supplies Integer arrays of the requested size, serving as the toArray generator when ClickAction
 * collects checked item values.
 */
package app.dialog;

import java.util.function.IntFunction;

public final class ArrayFactory implements IntFunction {
    public static final ArrayFactory INSTANCE = new ArrayFactory();
    @Override
    public final Object apply(int size){
        return new Integer[size];
    }
}
