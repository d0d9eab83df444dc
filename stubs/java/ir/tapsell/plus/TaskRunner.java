/*
 * Stand-in for the Tapsell Plus ad SDK's task runner (ir.tapsell.plus), which no registry serves:
 * ad work on the main looper, other work on the given executor.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskRunner {

    private TaskRunner() {
    }

    /** Runs the task on the main looper, after the caller returns. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void execute(Executor executor, Runnable task) {
        executor.execute(task);
    }
}
