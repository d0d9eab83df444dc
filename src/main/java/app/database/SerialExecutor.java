/*
 * Runs submitted tasks on the delegate one at a time, in submission order. Each task is wrapped so
 * that when it ends, even by throwing, the next queued task is handed on.
 */
package app.database;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor
        implements Executor {

  public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

  public final Executor delegate;

  public Runnable active;

  public SerialExecutor(Executor executor) {
    delegate = executor;
  }

  public synchronized void scheduleNext() {
    if((active = tasks.poll()) != null) {
      delegate.execute(active);
    }
  }

  @Override
  public synchronized void execute(Runnable command) {
    tasks.offer(new Runnable() {
      @Override
      public void run() {
        try {
          command.run();
        } finally {
          scheduleNext();
        }
      }
    });
    // Starts the chain only when idle; otherwise the running wrapper's finally picks up the new
    // task.
    if(active == null) {
      scheduleNext();
    }
  }
}
