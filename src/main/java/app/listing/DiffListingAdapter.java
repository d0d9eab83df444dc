/*
 * Paged RecyclerView adapter that passes stable ids, view types, holder creation and binding to a
 * ListingViewHolderFactory whose data source is a WrappedCallback built around this adapter.
 * Changes between pages are computed with ListItemDiffCallback.
 */
package app.listing;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdEntry;
import callback.Callback;
import app.model3.DetailItem;
import androidx.paging.PagedListAdapter;
import app.dispatch2.WrappedCallback;

import com.zenlavio.console.helper.ListItemDiffCallback;

import ui.holder.BaseHolder;

public class DiffListingAdapter<T extends DetailItem> extends PagedListAdapter {
    public final ListingViewHolderFactory<T> factory;

    public DiffListingAdapter(LifecycleOwner lifecycleOwner, Callback<T> primaryListener, Callback<T> secondaryListener) {
        // The raw double cast lets the ListItemDiffCallback go to the untyped PagedListAdapter
        // constructor as an item callback over AdEntry values.
        super((DiffUtil.ItemCallback<AdEntry<T>>) (DiffUtil.ItemCallback) new ListItemDiffCallback(null));
        // Full width is fixed to false here, so setWrapContentWidth never changes holder widths
        // for this adapter.
        this.factory = new ListingViewHolderFactory<>(lifecycleOwner, false, primaryListener, secondaryListener, new WrappedCallback(this));
    }

    @Override
    public long getItemId(int position) {
        return factory.itemIdAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        return factory.itemTypeAt(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createViewHolder returning BaseHolder subclasses for every type it
        // handles.
        BaseHolder<T> baseHolder = (BaseHolder<T>) holder;
        AdEntry<T> entry = (AdEntry<T>) ((WrappedCallback) factory.dataSource).getItem(position);
        if (entry != null) {
            baseHolder.bind(entry);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent, viewType);
    }
}
