/*
 * Lists item data in ItemLayoutBinding rows and reports the chosen item to a CoinSelectListener.
 * Each bind sets the item as the view model and attaches a kind-0 ClickDispatcher, whose onClick
 * calls onCoinSelected with that item.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLayoutBinding;
import app.dialog.CoinListDialog;
import app.billing.model.ItemData;

import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter {
    /**
     * Held as given; null is shown as an empty list.
     */
    public final List<ItemData> items;
    public final CoinListDialog.CoinSelectListener listener;

    public OptionListAdapter(List<ItemData> list, CoinListDialog.CoinSelectListener listener) {
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        ItemData itemData = items.get(position);
        CoinListDialog.CoinSelectListener listener = this.listener;
        optionViewHolder.binding.setViewModel(itemData);

        // A new dispatcher is made on each bind and carries the current item, so a recycled row
        // reports the item it shows now.
        ClickDispatcher dispatcher = new ClickDispatcher(listener, itemData);
        optionViewHolder.binding.button.setOnClickListener(dispatcher);
        // Running the pending bindings last applies the view model at once rather than on the next
        // frame.
        optionViewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLayoutBinding binding = (ItemLayoutBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), 2131558447, parent, false, null);
        return new OptionViewHolder(binding);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public final ItemLayoutBinding binding;

        public OptionViewHolder(ItemLayoutBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
