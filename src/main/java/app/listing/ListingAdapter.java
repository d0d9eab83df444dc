/*
 * Adapts a list of DetailItem rows for a RecyclerView by passing item ids, view types and holder
 * creation to one ListingViewHolderFactory, then binding each holder to the AdEntry read from the
 * factory's data source at that position. The factory is made in the constructor with a
 * WrappedCallback around this adapter, so binding reads items back through that wrapper.
 */
package app.listing;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaseListAdapter;
import app.ads.AdEntry;
import callback.Callback;
import app.model3.DetailItem;
import app.dispatch2.WrappedCallback;

import ui.holder.BaseHolder;

public class ListingAdapter<T extends DetailItem> extends BaseListAdapter {
    /**
     * Set once in the constructor; every override below reads through it.
     */
    public final ListingViewHolderFactory<T> factory;

    public ListingAdapter(LifecycleOwner lifecycleOwner, boolean fullWidth, Callback<T> primaryListener, Callback<T> secondaryListener) {
        // The factory gets the secondary listener as the long-click callback for rows built here.
        this.factory = new ListingViewHolderFactory<>(lifecycleOwner, fullWidth, primaryListener, secondaryListener, new WrappedCallback(this));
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
        // Unchecked cast: holders reaching here come from onCreateViewHolder, which returns
        // whatever the factory builds.
        BaseHolder<T> baseHolder = (BaseHolder<T>) holder;
        // The cast holds because the factory was built with a WrappedCallback. Null entries are
        // left unbound.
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
