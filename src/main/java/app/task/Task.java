package app.task;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Work run inside a guarded section: execute gives the section's result.
 */
public final class Task {
    private Task() {
    }

    public interface Executable extends SynchronizationGuard.CriticalSection<Object> {
        Object execute();
    }
}
