package callback;

/**
 * Receives one value: a clicked item, a picked index, a finished result.
 */
public interface Callback<T> {
    void onResult(T value);
}
