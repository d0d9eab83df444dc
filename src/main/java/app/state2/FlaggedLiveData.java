package app.state2;

import androidx.lifecycle.MutableLiveData;

import app.holder.ValueHolder;

/**
 * Pairs a value with an active flag. Every setter changes the one shared holder and never replaces
 * it.
 */
public class FlaggedLiveData<T> extends MutableLiveData<ValueHolder<T>> {

    public ValueHolder<T> holder;

    // The given value is not stored; the holder starts empty.
    public FlaggedLiveData(T defaultValue) {
        holder = new ValueHolder<>();
        holder.value = null;
    }

    public void setInactive() {
        holder.active = false;
        setValue(holder);
    }

    /**
     * Clearing drops the value and marks the holder inactive in a single call.
     */
    public void clearValue() {
        holder.value = null;
        setInactive();
    }

    public void setData(T value) {
        holder.value = value;
        setActive();
    }

    public void setActive() {
        holder.active = true;
        setValue(holder);
    }

    /** Hands the holder, unchanged, to the observers again. */
    public void refresh() {
        setValue(holder);
    }
}
