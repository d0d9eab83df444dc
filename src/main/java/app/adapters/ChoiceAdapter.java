/*
 * Shows paged StickerItem entries, each in an inflated item row. The adapter's headerOptions and
 * listener are copied into every holder when it is created. onBindViewHolder then sets those
 * options and the current item on the binding, and installs a click handler that receives both the
 * holder and the item.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.billing.model.ImageOptions;
import app.billing.model.StickerItem;

import com.zenlavio.console.adUtils.BindingClickHandler;

public class ChoiceAdapter extends androidx.paging.PagedListAdapter {

    /**
     * Starts as ImageOptions.none(). Holders copy this value at creation, so a change here reaches
     * only holders created later.
     */
    public ImageOptions headerOptions = ImageOptions.none();

    public ChoiceListener listener;

    public ChoiceAdapter(ChoiceListener choiceListener) {
        // StickerItem.DIFF_CALLBACK tells the paging list how to match items and compare their
        // contents when a new list arrives.
        super(StickerItem.DIFF_CALLBACK);
        this.listener = choiceListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StickerItem item = (StickerItem) getItem(position);

        ChoiceViewHolder svh = (ChoiceViewHolder) holder;

        // The options come from the holder's own copy taken at creation, not from the adapter
        // field, and are set again on each bind.
        svh.binding.setItemModel(svh.options);
        svh.binding.setItemState(item);

        svh.binding.getRoot().setOnClickListener(new BindingClickHandler(svh, item));
        svh.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemBinding binding = DataBindingUtil.inflate(
                inflater, 2131558634, parent, false, null
        );

        return new ChoiceViewHolder(binding, headerOptions, listener);
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        public ItemBinding binding;
        public ImageOptions options;
        public ChoiceListener listener;

        public ChoiceViewHolder(ItemBinding binding, ImageOptions options, ChoiceListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.options = options;
            this.listener = listener;
        }
    }

    public interface ChoiceListener {

    }
}
