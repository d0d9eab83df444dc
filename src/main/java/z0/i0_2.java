/*
 * Maps each paging LoadType ordinal to a switch case number: REFRESH to 1, PREPEND to 2, APPEND to
 * 3, and any other type to 0.
 */
package z0;

import androidx.paging.LoadType;

public final class i0_2 {
    public static final int[] $SwitchMap$z0$y_2;

    static {
        int[] mapping = new int[LoadType.values().length];
        mapping[LoadType.REFRESH.ordinal()] = 1;
        mapping[LoadType.PREPEND.ordinal()] = 2;
        mapping[LoadType.APPEND.ordinal()] = 3;
        $SwitchMap$z0$y_2 = mapping;
    }
}
