/*
 * Holds a mutable Cursor reference that both constructors leave null.
 */
package cursor;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(LongThreadLocal threadLocal) {
        this();
    }
}
