/*
 * A queue guarded by lock holds waiting tasks. Each finished task polls the next one and submits
 * it, so tasks can land on different threads of the wrapped executor without overlapping.
 */
package work.runner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs submitted tasks one at a time, in order, on the wrapped executor.
public class SerialExecutor implements Executor {
    public static class SerialTask implements Runnable {
        public final SerialExecutor serialExecutor;
        public final Runnable task;

        public SerialTask(SerialExecutor executor, Runnable runnable) {
            this.serialExecutor = executor;
            this.task = runnable;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } finally {
                // This runs in finally so a task that throws still hands over to the next one
                // instead of stalling the queue.
                this.serialExecutor.scheduleNext();
            }
        }
    }

    public volatile Runnable activeTask;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque<SerialTask> tasks;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public void scheduleNext() {
        synchronized (this.lock) {
            // activeTask becomes null when the queue is empty, which lets the next execute start
            // the chain again.
            if ((this.activeTask = this.tasks.poll()) != null) {
                this.executor.execute(this.activeTask);
            }
        }
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new SerialTask(this, runnable));
            // While a task is active, the new one only waits. For example, executing A then B
            // submits A at once and B from A's finally.
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }
}
