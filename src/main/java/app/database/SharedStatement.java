package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Caches one {@link SupportSQLiteStatement} for reuse. While the cached statement is in use,
 * {@link #acquire()} compiles a fresh statement instead.
 */
public abstract class SharedStatement {

  public final RoomDatabase database;

  /**
   * Flag indicates if current statement is in use.
   */
  public final AtomicBoolean inUse = new AtomicBoolean(false);

  /**
   * The {@link SupportSQLiteStatement} object.
   */
  public volatile SupportSQLiteStatement statement;

  public SharedStatement(RoomDatabase db) {
    database = db;
  }

  public abstract String createQuery();

  /**
   * Returns the cached {@link SupportSQLiteStatement} if it is free, creating it on first use;
   * otherwise compiles and returns a new one.
   *
   * @return The {@link SupportSQLiteStatement} object associated with this {@link SharedStatement}.
   */
  public SupportSQLiteStatement acquire() {
    database.assertNotMainThread();
    SupportSQLiteStatement statement;
    // Only one caller holds the cached statement at a time; concurrent callers get a freshly
    // compiled one each time.
    if(inUse.compareAndSet(false, true)) {
      if(this.statement == null) {
        final String query = createQuery();
        // The cached statement is compiled lazily, once, on first use.
        this.statement = database.compileStatement(query);
      }
      statement = this.statement;
    } else {
      final String query = createQuery();
      statement = database.compileStatement(query);
    }
    return statement;
  }

  /**
   * Marks the cached statement as free again if it is the one being returned.
   *
   * @param statement The statement to be returned.
   */
  public void release(SupportSQLiteStatement statement) {
    // Identity check: releasing a freshly compiled statement leaves the cached one marked as in
    // use.
    if(statement == this.statement) {
      inUse.set(false);
    }
  }
}
