/*
 * Shows paged ListItem entries as rating rows with an optional badge. When paging diffs a new
 * list, items are matched by id and their contents compared by ItemIdUtils.isSameItem. Holders
 * receive the click listener, the selectedId value and the selectable flag when they are created.
 * Each bind sets the item, picks the badge specs from the holder's selected flag or the item's
 * ownership, and wires the badge click. It then lets SelectionHighlighter mark the row whose id
 * matches the selection state's id.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.RatingBinding;
import app.billing.model.ImageOptions;
import app.menu.PopupMenus.MenuItemSpec;
import app.model3.ListItem;
import app.selection.SelectionHighlighter;

import com.zenlavio.console.adUtils.BindingClickHandler;
import com.zenlavio.console.helper.ItemIdUtils;

import gamelist.adapter.SelectionState;

public class ConsoleListAdapter<T extends ListItem> extends androidx.paging.PagedListAdapter {


    public final ImageOptions defaultOptions = ImageOptions.defaults();

    public final ImageOptions checkOptions =    ImageOptions.none();
    public final Context context;
    public final boolean selectable;
    public final ConsoleClickListener listener;

    /**
     * Shared selection state. The highlight in onBindViewHolder compares against its selectedId,
     * not against this adapter's selectedId field.
     */
    public final SelectionState<T> selection = new SelectionState<>();

    /**
     * Read only in onCreateViewHolder, so each holder keeps the value that was current when it was
     * created.
     */
    public Integer selectedId;


    public ConsoleListAdapter(@NonNull Context context, boolean selectable, ConsoleClickListener listener) {
        super(new DiffUtil.ItemCallback<T>() {

            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // Two entries count as the same row when their ids match. For such rows,
                // areContentsTheSame then decides whether the row needs rebinding.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return ItemIdUtils.isSameItem(oldItem, newItem);
            }
        });

        this.context = context;
        this.listener = listener;
        this.selectable = selectable;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConsoleViewHolder cvh = (ConsoleViewHolder) holder;

        ListItem item = (ListItem) getItem(position);

        if (item != null) {

            cvh.binding.setProfile(item);

            // Specs are set when the holder is flagged selected or the item is owned; otherwise
            // they are reset to null. This way a recycled holder does not keep the specs of its
            // previous item.
            cvh.badgeSpecs = (cvh.selected || item.isOwned()) ? new MenuItemSpec[]{new MenuItemSpec(874974510, 2131821124)} : null;

            cvh.binding.badgeIcon.setOnClickListener(new BindingClickHandler(cvh, item));



            cvh.binding.executePendingBindings();

            // This runs after executePendingBindings, so any view change it makes comes after the
            // binding's own updates for this item.
            SelectionHighlighter.highlight(context, cvh.binding.getRoot(), item.getId(), selection.selectedId);
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final RatingBinding binding = DataBindingUtil.inflate(
                inflater, 2131558448, parent, false, null
        );

        binding.setItem(defaultOptions);
        binding.setSecondaryItem(checkOptions);

        return new ConsoleViewHolder(binding, listener, selectedId, selectable);
    }

    public static class ConsoleViewHolder extends ViewHolder {
        public static final int TYPE_CONSOLE = 0;
        public final RatingBinding binding;
        public MenuItemSpec[] badgeSpecs;
        public boolean selected = false;

        public ConsoleViewHolder(RatingBinding binding, ConsoleClickListener clickListener, Integer consoleId, boolean selectable) {
            super(binding.getRoot());

            binding.setListener(clickListener);
            binding.setChecked(false);
            binding.setRating(consoleId);

            this.binding = binding;

            selected = selectable;
        }
    }

    /**
     * Callback taking the clicked item and its adapter position.
     */
    public interface ConsoleClickListener {
        void onConsoleClick(ListItem item, int position);
    }

}
