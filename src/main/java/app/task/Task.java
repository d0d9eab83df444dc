package app.task;

/**
 * Work run inside a guarded section: execute gives the section's result.
 */
public final class Task {
    private Task() {
    }

    public interface Executable {
        Object execute();
    }
}
