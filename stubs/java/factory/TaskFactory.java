/*
 * Stand-in for a coroutine-start internal that app.util2.AppHelper.startSafely copies under this
 * name (nothing in the app calls startSafely): the task runs at once on the calling thread.
 */
package factory;

import callback.ResultCallback;
import function.TaskBlock;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static Runnable create(TaskBlock task, Object arg, ResultCallback callback) {
        return () -> task.run(arg, callback);
    }

    public static Runnable build(Runnable task) {
        return task;
    }
}
