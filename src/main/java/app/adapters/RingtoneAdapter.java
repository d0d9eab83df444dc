/*
 * Adapter for a paged list of Ringtone items whose ids also drive selection highlighting and
 * progress updates. The constructor resolves three values from the context once, and every holder
 * passes them to its binding. onBindViewHolder stores the item's id on the holder, binds the item,
 * attaches a click listener to the icon and applies highlighting from the shared ringtones
 * selection state. handleProcess takes a RingtoneProcess, finds the row by position or by id, and
 * applyUpdate writes its fields into the Ringtone, firing one property callback per changed field
 * so only those bindings refresh.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.ThemeUtils;
import com.zenlavio.console.object.Ringtone;
import com.zenlavio.console.object.RingtoneProcess;

import app.selection.SelectionHighlighter;
import app.binding.RingtoneSettingBinding;
import app.dispatch2.WrappedCallback;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import util.ResourceUtils;
import gamelist.adapter.SelectionState;

/**
 * @desc Acts as the underlying {@linkplain RecyclerView}'s {@linkplain PagedListAdapter} implementation
 * responsible for displaying data items as a visual input in its view holders.
 */
public class RingtoneAdapter extends PagedListAdapter {

    public interface RingtoneListener {}

    public final Context context;
    public final int primaryColor, itemSpacing, secondaryColor;
    public RingtoneListener listener;

    /**
     * Selection state shared by every bound row; each bind reads its selectedId to decide that
     * row's highlight.
     */
    public final SelectionState<Ringtone> ringtones = new SelectionState<>();

    public static class RingtoneHolder extends RecyclerView.ViewHolder {

        public interface RingtoneItemListener {}
        public static final int VIEW_TYPE = 0;

        public final RingtoneItemListener listener;
        public final RingtoneSettingBinding binding;

        /**
         * Set on each bind to the id of the item the holder shows, so it follows the holder across
         * recycling.
         */
        public int ringtoneId;

        /**
         * The three int values are passed as they are to the binding's setDuration, setVolume and
         * setProgress; the holder itself is passed as the binding's mode.
         */
        public RingtoneHolder(RingtoneSettingBinding binding,
                       int primaryColor, int itemSpacing, int secondaryColor,
                       RingtoneHolder.RingtoneItemListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.setMode(this);
            binding.setDuration(primaryColor);
            binding.setVolume(itemSpacing);
            binding.setProgress(secondaryColor);
        }
    }

    public RingtoneAdapter(Context context) {
        super(Ringtone.parcelCreatorHelper);
        this.context = context;
        // Resolved once here instead of per bind, so all holders share the same three values.
        primaryColor = ResourceUtils.getColor(context, R.color.coreColor);
        itemSpacing = ThemeUtils.getDefaultAttrValue(context);
        secondaryColor = ResourceUtils.getColor(context, R.color.checked);
    }

    /**
     * A position whose item is not loaded yet (null) gets id 0.
     */
    @Override
    public long getItemId(int position) {
        Ringtone ringtone = (Ringtone) getItem(position);
        return ringtone == null ? 0L : ringtone.getId();
    }

    /**
     * Binds the item at the given position to the view holder.
     *
     * @param holder   The {@link RecyclerView.ViewHolder} that should be updated.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RingtoneHolder ringtoneHolder = (RingtoneHolder) holder;
        Ringtone object = (Ringtone) getItem(position);
        // A row whose item is still null is left as it was: no id, binding, click listener or
        // highlight is set.
        if (object == null) return;
        ringtoneHolder.ringtoneId = object.getId();
        ringtoneHolder.binding.setRingtone(object);
        ringtoneHolder.binding.executePendingBindings();
        // A new ClickDispatcher is created on each bind so it holds this bind's holder and item.
        ringtoneHolder.binding.iconView.setOnClickListener(
                new ClickDispatcher(ringtoneHolder, object));
        SelectionHighlighter.highlight(context, ringtoneHolder.binding.getRoot(), object.getId(),
                                  ringtones.selectedId);
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RingtoneSettingBinding binding = RingtoneSettingBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        // Each holder gets its own WrappedCallback around this adapter as its item listener.
        return new RingtoneHolder(binding, primaryColor, itemSpacing, secondaryColor,
                new WrappedCallback(this));
    }

    /** The ringtones shown now, as the list fragment reads them. */
    public PagedList<Ringtone> getRingtones() {
        return getCurrentList();
    }

    /**
     * Linear scan of the current paged list for the first non-null item with this id; returns -1
     * when the list is null or no item matches.
     */
    public final int indexOfId(int id) {
        PagedList<Ringtone> currentList = getCurrentList();
        if (currentList == null)
            return  -1;
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i) != null && currentList.get(i).getId() == id)
                return i;
        }
        return -1;
    }

    /**
     * update.progress is used as the row position; a position whose item is null is ignored.
     */
    public final void applyUpdate(RingtoneProcess update) {
        Ringtone value = (Ringtone) getItem(update.progress);
        if (value == null) return;
        if (update.enabledFlag != null) {
            value.downloaded = update.enabledFlag;
            // data-binding property id
            value.observableHelper.notifyCallbacks(value,
                    42,null);
        }
        if (update.extraValue != null) {
            // Only the upper end is clamped: 130 becomes 100, 40 stays 40.
            int fraction = update.extraValue;
            value.position = fraction > 100 ? 100 : fraction;
            // data-binding property id
            value.observableHelper.notifyCallbacks(value,
                    113,null);
        }
    }

    /**
     * Applies an update only when update.progress is inside the item count and that item is
     * loaded. If the item there has a different id than update.total, the row is looked up by id
     * and update.progress is overwritten with the result. For example, progress 3 and total 17
     * with id 12 at position 3 and id 17 at position 5 sets progress to 5 and updates that row. If
     * 17 is absent, progress becomes -1 and nothing is applied.
     */
    public void handleProcess(RingtoneProcess update) {
        if (getItemCount() > update.progress
                && getItem(update.progress) != null) {
            if (((Ringtone) getItem(update.progress)).getId() != update.total) {
                // the item moved, look it up by its id
                update.progress = indexOfId(update.total);
                if (update.progress != -1) {
                    applyUpdate(update);
                }
            }
            else {
                applyUpdate(update);
            }
        }
    }

}
