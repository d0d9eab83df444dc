/*
 * Stand-in for a coroutine-start internal that app.util2.AppHelper.startSafely copies under this
 * name (nothing in the app calls startSafely): the task runs at once on the calling thread.
 */
package executor;

import request.RequestSender;

public final class TaskBuilder {
    private TaskBuilder() {
    }

    public static void execute(Runnable task, RequestSender sender, Object onCancel) {
        task.run();
    }
}
