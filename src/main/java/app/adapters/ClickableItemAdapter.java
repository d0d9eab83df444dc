/*
 * Displays paged items of a SelectableItem subtype as image rows whose ImageOptions are fixed per
 * adapter and set once per holder. For a non-null item, the binding gets the item plus a
 * ClickHandler that wraps the item together with a WrappedCallback built around this adapter. Null
 * items are skipped and their row's previous content is left in place.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ImageBinding2;
import app.billing.model.ImageOptions;
import app.dispatch2.WrappedCallback;
import app.model3.SelectableItem;

import com.zenlavio.console.adUtils.ClickHandler;

public class ClickableItemAdapter<T extends SelectableItem> extends androidx.paging.PagedListAdapter {

    public final ImageOptions imageOptions;

    /**
     * Holds the selected item for observers and starts out holding null.
     */
    public MutableLiveData<T> selected = new MutableLiveData<>(null);

    /**
     * The diff callback decides how paging matches old and new items. imageOptions is applied to
     * every row this adapter creates.
     */
    public ClickableItemAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback, @NonNull ImageOptions imageOptions) {
        super(diffCallback);
        this.imageOptions = imageOptions;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        SelectableItem item = (SelectableItem) getItem(position);

        // A paged list can return null for a position whose data is not loaded yet. Such a row
        // gets no binding call at all, so it keeps whatever it last showed.
        if (item != null) {
            WrappedCallback cb = new WrappedCallback(this);

            holder.binding.setIconData(item);
            holder.binding.getRoot().setOnClickListener(new ClickHandler(cb, item));

            holder.binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ImageBinding2 binding = DataBindingUtil.inflate(
                inflater, 2131558445, parent, false, null
        );

        binding.setImageRequest(imageOptions);

        return new ItemViewHolder<T>(binding);
    }

    public static class ItemViewHolder<T extends SelectableItem> extends ViewHolder {
        public static final int TYPE_ITEM = 0;

        public final ImageBinding2 binding;

        public ItemViewHolder(ImageBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemSelectListener<T extends SelectableItem> {

    }
}
