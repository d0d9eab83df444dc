/*
 * Shows NotificationWrapper items held in an in-memory list, using the same HolderFactory-built
 * rows as the paged variant. Callers fill the public items list and must notify the adapter of
 * changes.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.Callback;
import app.notification.NotificationWrapper;
import com.zenlavio.console.adUtils.BindingClickHandler;

import java.util.ArrayList;
import java.util.List;

public class PendingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<NotificationWrapper> items;
    public final HolderFactory factory;

    public PendingListAdapter(Callback<NotificationWrapper> dc) {
        items = new ArrayList<>();
        // The callback is handed to the factory and is not kept by the adapter itself.
        factory = new HolderFactory(dc);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HolderFactory.BannerHolder viewHolder = (HolderFactory.BannerHolder) holder;

        NotificationWrapper item = items.get(position);
        viewHolder.binding.setHeader(item);
        // Recreated on each bind so the click refers to the item now at this position.
        viewHolder.binding.getRoot().setOnClickListener(new BindingClickHandler(viewHolder, item));
        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent);
    }
}
