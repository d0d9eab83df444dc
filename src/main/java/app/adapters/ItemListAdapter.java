/*
 * Shows label-count items as button rows and reports button clicks for the bound item. Each bind
 * sets the item on the binding and attaches a new ClickHandler built from the holder and that
 * item. The adapter's listener is copied into each holder when the holder is created.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonBinding;
import callback.Callback;
import com.zenlavio.console.adUtils.ClickHandler;
import app.billing.model.LabelCount;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * Held as given; getItemCount treats null as an empty list.
     */
    public final List<LabelCount> items;
    public final Callback<LabelCount> listener;

    public ItemListAdapter(List<LabelCount> list, Callback<LabelCount> listener) {
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        LabelCount labelCount = items.get(position);
        viewHolder.binding.setItem(labelCount);
        // A new handler is made on each bind, so a recycled row's button refers to the item it
        // shows now, not the one it showed before.
        viewHolder.binding.button.setOnClickListener(new ClickHandler(viewHolder, labelCount));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ButtonBinding binding = (ButtonBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), 2131558472, parent, false, null);
        return new ItemViewHolder(binding, listener);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ButtonBinding binding;
        /**
         * The same listener for every holder, taken from the adapter in onCreateViewHolder.
         */
        public final Callback<LabelCount> listener;

        public ItemViewHolder(ButtonBinding binding, Callback<LabelCount> listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }
    }
}
