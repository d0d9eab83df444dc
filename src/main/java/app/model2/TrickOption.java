/*
 * One selectable option parsed by Gson. Its checked state is kept as an int and exposed as a
 * boolean, and data-binding listeners are reached through the option's own PropertyChangeRegistry.
 */
package app.model2;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

import app.model3.Checkable;

public class TrickOption implements Observable, Checkable {

    @SerializedName("i")
    private int id;
    @SerializedName("cnt")
    private String text;

    /**
     * Holds 1 for checked and 0 otherwise; any other parsed value, such as 2, reads as unchecked.
     */
    @SerializedName("chk")
    private int checked;
    public PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    public TrickOption(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public TrickOption(int id, String text, boolean val) {
        this.id = id;
        this.text = text;
        checked = val ? 1 : 0;
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    public String getText() {
        return text;
    }

    public int getId() {
        return id;
    }

    @Override
    public void setChecked(boolean val) {
        // Listeners hear only of a real change, so calling setChecked(true) twice fires a single
        // callback.
        if (val != isChecked()) {
            checked = val ? 1 : 0;
            callbacks.notifyChange(this, 22);
        }
    }

    @Override
    public boolean isChecked() {
        return checked == 1;
    }

    public TrickOption() {
    }

}
