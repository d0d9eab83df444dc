/*
 * Shows a fixed array of icon specs. Each row is inflated from one layout and filled through an
 * ImageTextBinding2. Binding sets the item, lets menu items style the icon view, then applies the
 * binding.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextBinding2;
import app.menu2.MenuItem2;
import app.model3.IconSpec;

public class ItemArrayAdapter extends RecyclerView.Adapter {
    /**
     * The array is held as given. If it is null, the list shows as empty.
     */
    public final IconSpec[] items;

    public ItemArrayAdapter(IconSpec[] list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.length : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemArrayViewHolder viewHolder = (ItemArrayViewHolder) holder;
        // Only MenuItem2 instances restyle the icon. Other specs depend on the binding alone.
        IconSpec iconSpec = items[position];
        viewHolder.binding.setItem(iconSpec);
        if (iconSpec instanceof MenuItem2) {
            ((MenuItem2)iconSpec).applyStyle(viewHolder.binding.iconView);
        }
        // Running the pending bindings after the style call applies the item's bound values at
        // once, before the row is drawn.
        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageTextBinding2 binding = (ImageTextBinding2) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), 2131558624, parent, false, null);
        return new ItemArrayViewHolder(binding);
    }

    public static class ItemArrayViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextBinding2 binding;

        public ItemArrayViewHolder(ImageTextBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
