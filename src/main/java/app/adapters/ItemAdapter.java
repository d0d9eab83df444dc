/*
 * Binds each StringPair in items to a game_info_requirement_item row through its data binding. The
 * list is public, and the adapter itself never calls a notify method, so any code that changes
 * items must notify the adapter for the rows to update.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HeaderBinding2;
import app.billing.model.StringPair;

import com.zenlavio.console.R;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {
    public final List<StringPair> items;

    public ItemAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // position must lie within items, so the list must not shrink between a change and its
        // notify call.
        StringPair item = items.get(position);
        itemHolder.binding.setHeaderModel(item);
        itemHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HeaderBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.game_info_requirement_item, parent, false);
        return new ItemHolder(binding);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final HeaderBinding2 binding;

        public ItemHolder(HeaderBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
