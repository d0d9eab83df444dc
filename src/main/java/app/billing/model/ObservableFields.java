/*
 * General-purpose binding observable with two strings, four ints and a dirty flag as public
 * fields. Callbacks are kept in the public PropertyChangeRegistry. Assigning a field notifies
 * nobody, so any change notification has to go through listeners.
 */
package app.billing.model;

public class ObservableFields implements androidx.databinding.Observable {

    public boolean dirty;
    public final androidx.databinding.PropertyChangeRegistry listeners = new androidx.databinding.PropertyChangeRegistry();

    public String text1 = null;
    public String text2 = null;

    public int value1 = 0;
    public int value2 = 0;
    public int value3 = 0;
    public int value4 = 0;

    @Override
    public void addOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        listeners.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        listeners.remove(callback);
    }
}
