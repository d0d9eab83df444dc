/*
 * Holding the lock on the worker's f field, it calls b when g is set and otherwise passes the
 * completer to h.m, so the check and the chosen call happen together.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrent.ResultFuture;

public class WorkerFutureRunnable
        implements Runnable {

  public final ResultFuture completer;

  public final ConstraintTrackingWorker worker;

  public WorkerFutureRunnable(ConstraintTrackingWorker constraintTrackingWorker, ResultFuture future) {
    worker = constraintTrackingWorker;
    completer = future;
  }

  @Override
  public void run() {
    synchronized(worker.f) {
      if(worker.g) {
        worker.b();
      } else {
        worker.h.m(completer);
      }
    }
  }
}
