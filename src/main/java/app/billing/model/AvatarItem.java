/*
 * Describes one avatar choice read by Gson from JSON and exposes its selection state to data
 * binding. Observers register through addOnPropertyChangedCallback and
 * removeOnPropertyChangedCallback, which both work on the shared callbacks registry. setSelected
 * then notifies that registry, so registering must come before changes for an observer to hear
 * them. DIFF_CALLBACK is shared by every list of avatars.
 */
package app.billing.model;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.recyclerview.widget.DiffUtil;

import app.model3.Identifiable;
import app.model3.SelectableItem;

import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ItemIdUtils;

public class AvatarItem implements Identifiable, SelectableItem {
    /**
     * One static instance serves all lists; it is built from ItemDiffCallback with a null argument
     * and cast through the raw ItemCallback type to the AvatarItem form.
     */
    public static DiffUtil.ItemCallback<AvatarItem> DIFF_CALLBACK = (DiffUtil.ItemCallback<AvatarItem>) (DiffUtil.ItemCallback) new ItemDiffCallback(null);
    public PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    @com.google.gson.annotations.SerializedName("gf_av_id")
    private int id;
    @com.google.gson.annotations.SerializedName("av_l_ul")
    private String avatarUrl;
    /**
     * Writing this public field directly changes the state without notifying observers; only
     * setSelected sends the change notification.
     */
    public boolean selected;

    @Override
    public String getTag() {
        // The URL is passed through AppHelpers.mediaUrl before it is returned.
        return ir.tapsell.plus.AppHelpers.mediaUrl(this.avatarUrl);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        this.callbacks.remove(listener);
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        this.callbacks.add(listener);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is decided by ItemIdUtils.isSameItem, and only against other AvatarItem objects.
        return obj instanceof AvatarItem && ItemIdUtils.isSameItem(this, obj);
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setSelected(boolean selected) {
        // Setting the value it already holds does nothing, so calling setSelected(true) twice
        // notifies observers once, not twice.
        if (this.selected != selected) {
            this.selected = selected;
            this.callbacks.notifyCallbacks(this, 135, null);
        }

    }
}
