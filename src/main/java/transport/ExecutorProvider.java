package transport;

import inject.InstanceSource;

import java.util.concurrent.Executors;

public final class ExecutorProvider implements InstanceSource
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
