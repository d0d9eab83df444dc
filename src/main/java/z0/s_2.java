/*
 * Maps g_2.d_2 constants to switch case numbers by ordinal: POSITIONAL 1, PAGE_KEYED 2, ITEM_KEYED
 * 3, and 0 for others.
 */
package z0;

public final class s_2 {
    public static final int[] $SwitchMap$z0$g_2$d_2;

    static {
        int[] mapping = new int[g_2.d_2.values().length];
        mapping[g_2.d_2.POSITIONAL.ordinal()] = 1;
        mapping[g_2.d_2.PAGE_KEYED.ordinal()] = 2;
        mapping[g_2.d_2.ITEM_KEYED.ordinal()] = 3;
        $SwitchMap$z0$g_2$d_2 = mapping;
    }
}
