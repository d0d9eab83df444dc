package loader;

/**
 * A load step: load() gives its result (ActionDispatcher2 kind 28).
 */
public interface Loader {
    interface LoadCallback {
        Object load();
    }
}
