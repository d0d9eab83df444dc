/*
 * Maps y_2 constants to switch case numbers by ordinal: REFRESH 1, PREPEND 2, APPEND 3, and 0 for
 * any other constant.
 */
package z0;

public final class i0_2 {
    public static final int[] $SwitchMap$z0$y_2;

    static {
        int[] mapping = new int[y_2.values().length];
        mapping[y_2.REFRESH.ordinal()] = 1;
        mapping[y_2.PREPEND.ordinal()] = 2;
        mapping[y_2.APPEND.ordinal()] = 3;
        $SwitchMap$z0$y_2 = mapping;
    }
}
