/*
 * Maps LoadType ordinals to case numbers, PREPEND to 1 and APPEND to 2, while REFRESH and any
 * other type stay 0.
 */
package z0;

import androidx.paging.LoadType;

public final class o_2 {
    public static final int[] $SwitchMap$z0$y_2;

    static {
        int[] mapping = new int[LoadType.values().length];
        mapping[LoadType.PREPEND.ordinal()] = 1;
        mapping[LoadType.APPEND.ordinal()] = 2;
        $SwitchMap$z0$y_2 = mapping;
    }
}
