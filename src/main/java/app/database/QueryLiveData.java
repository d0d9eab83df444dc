/*
 * Keeps a LiveData in step with a Room query: the value is recomputed on a database executor
 * whenever the tracker reports changes to the given tables. onActive adds this instance to the set
 * in observers.first and schedules refreshRunnable. On its first run, refreshRunnable registers
 * the weak tracker observer, then recomputes while computeNeeded is set. Tracker callbacks hop to
 * the main thread and run invalidationRunnable, which sets computeNeeded again. Three atomic flags
 * shared across threads keep refreshes from overlapping and merge repeated invalidations.
 */
package app.database;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.InvalidationTracker;

public class QueryLiveData<T>
        extends LiveData<T> {

  public final androidx.room.RoomDatabase database;

  public final boolean useTransactionExecutor;

  public final Callable<T> computer;

  public final BindingHolder observers;

  public final InvalidationTracker.Observer observer;

  /**
   * Becomes true on the first refresh so the tracker observer is added only once; no code here
   * sets it back to false.
   */
  public final AtomicBoolean invalidationPending = new AtomicBoolean(false);

  /**
   * Lets only one thread at a time run the compute loop; a thread that loses the race skips
   * computing.
   */
  public final AtomicBoolean computing = new AtomicBoolean(false);

  /**
   * Starts true so the first activation computes even though nothing has been invalidated yet.
   */
  public final AtomicBoolean computeNeeded = new AtomicBoolean(true);

  @SuppressLint("RestrictedApi")
  public QueryLiveData(
          androidx.room.RoomDatabase database,
          BindingHolder observers,
          boolean useTransactionExecutor,
          Callable<T> computeFunction,
          String[] tableNames) {
    this.database = database;
    this.useTransactionExecutor = useTransactionExecutor;
    this.computer = computeFunction;
    this.observers = observers;
    observer = new InvalidationTracker.Observer(tableNames) {
      @Override
      public void onInvalidated(Set<String> tables) {
        // Check invalidation.
        ArchTaskExecutor taskExecutor = ArchTaskExecutor.getInstance();
        // Invalidation always runs on the main thread, so hasActiveObservers() is read there.
        Runnable invalidationRunnable = QueryLiveData.this.invalidationRunnable;
        if(taskExecutor.isMainThread()) {
          invalidationRunnable.run();
        } else {
          taskExecutor.executeOnMainThread(invalidationRunnable);
        }
      }
    };
  }

  @Override
  public void onActive() {
    ((Set) observers.first).add(this);
    (useTransactionExecutor ? database.getTransactionExecutor() : database.getQueryExecutor()).execute(refreshRunnable);
  }

  @Override
  public void onInactive() {
    ((Set) observers.first).remove(this);
  }

  public final Runnable refreshRunnable = new Runnable() {
    @Override
    public void run() {
      if(invalidationPending.compareAndSet(false, true)) {
        InvalidationTracker tracker = database.getInvalidationTracker();
        InvalidationTracker.Observer observer = QueryLiveData.this.observer;

        tracker.addWeakObserver(observer);
      }
      boolean computed;
      // The outer loop covers an invalidation that lands after the inner while ends but before
      // computing is cleared. The thread scheduled by it fails the compareAndSet at 84 and does
      // nothing, so this thread must check computeNeeded again.
      do {
        computed = false;
        if(computing.compareAndSet(false, true)) {
          T value = null;
          try {
            // Several invalidations between runs are merged here, and only the last computed value
            // is posted.
            while(computeNeeded.compareAndSet(true, false)) {
              try {
                value = computer.call();
                computed = true;
              } catch(Exception exception) {
                throw new RuntimeException(
                        "Exception while computing database live data.", exception);
              }
            }
            if(computed) {
              QueryLiveData.this.postValue(value);
            }
          } finally {
            // Clearing the flag in finally keeps a thrown compute error from blocking every later
            // refresh.
            computing.set(false);
          }
        }
      } while(computed && computeNeeded.get());
    }
  };

  public final Runnable invalidationRunnable = new Runnable() {
    @Override
    public void run() {
      boolean isActive = hasActiveObservers();
      // Only the false to true transition schedules a refresh, so several invalidations before the
      // next refresh turn into one. When inactive the flag stays set for the next onActive() refresh.
      if(computeNeeded.compareAndSet(false, true)) {
        if(isActive) {
          (useTransactionExecutor ? database.getTransactionExecutor() : database.getQueryExecutor()).execute(refreshRunnable);
        }
      }
    }
  };
}
