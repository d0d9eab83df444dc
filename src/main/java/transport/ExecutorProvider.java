/*
 * Each get call returns a new SerialExecutor over its own new single-thread executor; INSTANCE is
 * the one shared provider object.
 */
package transport;

import javax.inject.Provider;

import java.util.concurrent.Executors;

public final class ExecutorProvider implements Provider
{
    @Override
    public final Object get()
    {
        return new SerialExecutor(Executors.newSingleThreadExecutor());
    }

    public static final class InstanceHolder
    {
        public static final ExecutorProvider INSTANCE =
                new ExecutorProvider();
    }
}
