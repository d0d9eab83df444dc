package app.database;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled query whose arguments are bound by index and stored in reusable arrays.
 */
public class SqlQuery
        implements SupportSQLiteQuery, SupportSQLiteProgram {

  /**
   * Keyed by capacity, so the pool holds at most one instance per capacity; putting a second one
   * with the same capacity replaces the first.
   */
  public static final TreeMap<Integer, SqlQuery> pool = new TreeMap<>();

  /**
   * Static factory used to obtain the {@link SqlQuery} object from an internal pool.
   *
   * @param query         The query.
   * @param argumentCount The number of arguments the query has.
   * @return              The {@link SqlQuery} object.
   */
  public static SqlQuery obtain(String query, int argumentCount) {
    synchronized(pool) {
      // Takes the smallest pooled instance whose arrays can hold argumentCount arguments, and
      // removes it so no two callers share it. Its arrays keep the values of earlier use until
      // rebound.
      Map.Entry<Integer, SqlQuery> entry = pool.ceilingEntry(argumentCount);
      if(entry != null) {
        pool.remove(entry.getKey());
        SqlQuery instance = entry.getValue();
        instance.query = query;
        instance.count = argumentCount;
        return instance;
      }
    }
    // Nothing large enough is pooled, so a new instance is built outside the lock with exactly the
    // requested capacity.
    SqlQuery instance = new SqlQuery(argumentCount);
    instance.query = query;
    instance.count = argumentCount;
    return instance;
  }

  /**
   * Constructor, creates an array of specified {@code capacity} to hold the statement arguments.
   *
   * @param capacity      The argument count.
   */
  public SqlQuery(int capacity) {
    this.capacity = capacity;
    // Arguments are indexed from 1, so each array has one extra slot and index 0 is never bound;
    // capacity 3 gives arrays of length 4 using indices 1 to 3.
    this.types = new int[capacity + 1];
    this.longs = new long[capacity + 1];
    this.doubles = new double[capacity + 1];
    this.strings = new String[capacity + 1];
    this.blobs = new byte[capacity + 1][];
  }

  /**
   * The maximum number of arguments can be bound to this query.
   */
  public final int capacity;

  // Number of arguments
  public int count;

  // The sql statement.
  public volatile String query;

  // Bindings
  public final int[] types;
  public final long[] longs;
  public final double[] doubles;
  public final String[] strings;
  public final byte[][] blobs;

  /**
   * Copies the bindings of the given query into this one.
   */
  public void copyFrom(SqlQuery other) {
    // Copies slots 0 through other.count, so this query's capacity must be at least other.count.
    int args = other.count + 1;
    System.arraycopy(other.types, 0, types, 0, args);
    System.arraycopy(other.longs, 0, longs, 0, args);
    System.arraycopy(other.strings, 0, strings, 0, args);
    System.arraycopy(other.blobs, 0, blobs, 0, args);
    System.arraycopy(other.doubles, 0, doubles, 0, args);
  }

  @Override
  public String getSql() { return query; }

  @Override
  public int getArgCount() { return count; }

  @Override
  public void bindNull(int index) { types[index] = 1; }

  @Override
  public void bindLong(int index, long value) {
    types[index] = 2;
    longs[index] = value;
  }

  @Override
  public void bindDouble(int index, double value) {
    types[index] = 3;
    doubles[index] = value;
  }

  @Override
  public void bindString(int index, String value) {
    types[index] = 4;
    strings[index] = value;
  }

  @Override
  public void bindBlob(int index, byte[] value) {
    types[index] = 5;
    blobs[index] = value;
  }

  @Override
  public void clearBindings() {
    java.util.Arrays.fill(types, 1);
  }

  @Override
  public void close() {}

  /**
   * Binds the stored arguments to the given {@link SupportSQLiteProgram}.
   *
   * @param binder The binder that receives the arguments.
   */
  @Override
  public void bindTo(SupportSQLiteProgram binder) {
    for(int i = 1; i <= count; i++) {
      // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; any other code is skipped.
      switch(types[i]) {
        case 1:
          binder.bindNull(i);
          break;
        case 2:
          binder.bindLong(i, longs[i]);
          break;
        case 3:
          binder.bindDouble(i, doubles[i]);
          break;
        case 4:
          binder.bindString(i, strings[i]);
          break;
        case 5:
          binder.bindBlob(i, blobs[i]);
          break;
      }
    }
  }

  /**
   * Return this object to the pool.
   */
  public void release() {
    synchronized(pool) {
      pool.put(capacity, this);
      // Above 15 pooled instances, the pool is cut back to 10 by dropping the largest capacities
      // first; at 16 entries, 6 are removed.
      if(pool.size() > 15) {
        int remove = pool.size() - 10;
        Iterator<Integer> iterator = pool.descendingKeySet().iterator();
        while(remove-- > 0) {
          iterator.next();
          iterator.remove();
        }
      }
    }
  }
}
