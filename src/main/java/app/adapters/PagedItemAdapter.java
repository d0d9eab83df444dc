/*
 * Renders paged NotificationWrapper items through a HolderFactory that builds every row. It also
 * signals through EventBus each time the first row is bound.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.Callback;
import app.notification.NotificationWrapper;
import androidx.paging.PagedListAdapter;
import app.state.MenuItemSpec;
import com.zenlavio.console.adUtils.BindingClickHandler;
import liveevent.EventBus;

/**
 * Paged counterpart of PendingListAdapter; NotificationWrapper.DIFF_CALLBACK is handed to
 * PagedListAdapter.
 */
public class PagedItemAdapter extends PagedListAdapter {
    public final HolderFactory factory;
    public final int headerId;

    public PagedItemAdapter(Callback<NotificationWrapper> dc) {
        super(NotificationWrapper.DIFF_CALLBACK);
        factory = new HolderFactory(dc);
        // Read once at construction; the same id goes with every signal posted from
        // onBindViewHolder.
        headerId = androidx.lifecycle.e_2.randomValue;
    }

    @Override
    public long getItemId(int position) {
        NotificationWrapper item = (NotificationWrapper) getItem(position);
        // An unloaded position has no item and reports id 0.
        return item != null ? item.getId() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HolderFactory.BannerHolder viewHolder = (HolderFactory.BannerHolder) holder;

        // Fires on every bind of position 0, including rebinds after scrolling back to the top,
        // and posts an empty MenuItemSpec.
        if (position == 0)
            EventBus.postCondition(MenuItemSpec.empty(), headerId);

        NotificationWrapper item = (NotificationWrapper) getItem(position);

        // A null item leaves the reused holder as it was; its content is bound when the page loads
        // and the row is bound again.
        if (item != null) {
            viewHolder.binding.setHeader(item);
            viewHolder.binding.getRoot().setOnClickListener(new BindingClickHandler(viewHolder, item));
            viewHolder.binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent);
    }
}
