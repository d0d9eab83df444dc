/*
 * Lists a fixed MenuItem2 array, binding each entry to a TextPairBinding row and wiring the row's
 * click to the listener stored on the item itself.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextPairBinding;
import menu.MenuItem2;

public class ItemListAdapter3 extends RecyclerView.Adapter {
    public final MenuItem2[] items;

    public ItemListAdapter3(MenuItem2[] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so items must be non-null or this throws NullPointerException.
        return items.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        MenuItem2 item = items[position];

        viewHolder.binding.setItem(item);
        // The item's own listener replaces whatever a reused row had, so clicks go to the item
        // currently bound.
        viewHolder.binding.getRoot().setOnClickListener(item.clickListener);
        // Applies the bound values immediately, so the row is correct before it is laid out.
        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextPairBinding binding = (TextPairBinding) DataBindingUtil.inflate(inflater, 2131558510, parent, false, null);
        return new ItemViewHolder(binding);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextPairBinding binding;

        public ItemViewHolder(@NonNull TextPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
