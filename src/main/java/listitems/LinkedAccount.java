package listitems;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

/**
 * An editable account row: a label (subtitle, from a string resource or given as text) and the
 * current value (link). A click hands the current value to clickListener for editing.
 */
public class LinkedAccount extends AccountItem implements Observable {

    /** Starts editing the row's value, given the current value. */
    public interface Listener {
        void onEdit(String value);
    }

    public final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    public String subtitle;
    public int subtitleResId;
    public String link;
    public Listener clickListener;

    /** A row whose label is a string resource, resolved when the row is first shown. */
    public LinkedAccount(int subtitleResId, String value) {
        this.subtitleResId = subtitleResId;
        this.link = value;
    }

    /** A row whose label is given as text (a social network's name) and value is its link. */
    public LinkedAccount(String label, String link) {
        this.subtitle = label;
        this.link = link;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.remove(callback);
    }
}
