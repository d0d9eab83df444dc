/*
 * Maps y_2 constants to switch case numbers: PREPEND 1, APPEND 2, and 0 for every other constant
 * such as REFRESH.
 */
package z0;

public final class o_2 {
    public static final int[] $SwitchMap$z0$y_2;

    static {
        int[] mapping = new int[y_2.values().length];
        mapping[y_2.PREPEND.ordinal()] = 1;
        mapping[y_2.APPEND.ordinal()] = 2;
        $SwitchMap$z0$y_2 = mapping;
    }
}
