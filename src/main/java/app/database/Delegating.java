/*
 * Exposes the open helper that a wrapping helper forwards its calls to.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface Delegating {
    
    SupportSQLiteOpenHelper getDelegate();
}
