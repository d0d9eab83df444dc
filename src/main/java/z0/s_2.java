package z0;

import androidx.paging.DataSource;

public final class s_2 {
    public static final int[] $SwitchMap$z0$g_2$d_2;

    static {
        // Indexed by ordinal, so reordering KeyType constants keeps this correct; unlisted ones map to
        // 0.
        int[] mapping = new int[DataSource.KeyType.values().length];
        mapping[DataSource.KeyType.POSITIONAL.ordinal()] = 1;
        mapping[DataSource.KeyType.PAGE_KEYED.ordinal()] = 2;
        mapping[DataSource.KeyType.ITEM_KEYED.ordinal()] = 3;
        $SwitchMap$z0$g_2$d_2 = mapping;
    }
}
