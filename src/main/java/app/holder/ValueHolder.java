package app.holder;

/**
 * A value with an active flag, the content of a FlaggedLiveData (a dialog shows while active).
 */
public class ValueHolder<T> {
    public T value;
    public boolean active;
}
