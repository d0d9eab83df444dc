package com.zenlavio.console.activity.main;

import android.view.View;

import androidx.arch.core.util.Function;

/**
 * Mapper that returns a value taken from its input; which one is chosen by {@code kind}.
 * Kind 1 reads a View's scale on the Y axis (an appear animation's evaluator).
 */
public final class StateExtractor implements Function {

    public static final StateExtractor FIELD_1 = new StateExtractor(1);

    public final int kind;

    public StateExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 1:
                // The float is returned boxed as a Float.
                return ((View) obj).getScaleY();
            default:
                throw new IllegalArgumentException("StateExtractor kind " + kind);
        }
    }
}
