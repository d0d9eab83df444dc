/*
 * Wraps every submitted task in SafeRunnable before handing it to the delegate executor, so an
 * Exception thrown by a task is logged under the "Executor" tag and does not propagate into the
 * delegate's worker thread.
 */
package transport;

import com.google.android.datatransport.runtime.logging.Logging;

import java.util.concurrent.Executor;

public class SerialExecutor implements Executor
{
    public final Executor delegate;

    public SerialExecutor(Executor delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command)
    {
        Runnable safeRunnable = new SafeRunnable(command);
        delegate.execute(safeRunnable);
    }

    public static class SafeRunnable implements Runnable
    {
        public final Runnable runnable;

        public SafeRunnable(Runnable runnable)
        {
            this.runnable = runnable;
        }

        @Override
        public void run()
        {
            try
            {
                runnable.run();
            }
            catch (Exception ex)
            {
                String tag = "Executor";
                String message = "Background execution failure.";
                Logging.e(tag, message, ex);
            }
        }
    }

}
