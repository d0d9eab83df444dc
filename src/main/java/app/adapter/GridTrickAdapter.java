/*
 * Shows a paged list of tricks in a RecyclerView and hands view types, stable ids and holder
 * creation to a TrickAdapterDelegate with a fixed scale of 1.0, so holders are never shrunk. The
 * delegate reads items back through a WrappedCallback around this adapter, so lookups here and in
 * the delegate resolve a position to the same AdEntry.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.object.Trick;

import app.ads.AdEntry;

import app.dispatch2.WrappedCallback;

import ui.holder.BaseHolder;

import androidx.paging.PagedListAdapter;

import callback.Callback;

public class GridTrickAdapter extends PagedListAdapter {
    public final TrickAdapterDelegate delegate;

    public GridTrickAdapter(LifecycleOwner lifecycleOwner, boolean showFlag, Callback<Trick> selection) {
        // Trick.parcelCreatorHelper is passed to PagedListAdapter as the item comparison it uses
        // when a new page list is diffed.
        super(Trick.parcelCreatorHelper);
        // Stable ids come from the delegate's getItemId, which gives 0 for any position without an
        // entry.
        setHasStableIds(true);
        delegate = new TrickAdapterDelegate(lifecycleOwner, 1.0f, selection, showFlag, new WrappedCallback(this));

    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.createViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        AdEntry entry = (AdEntry) ((WrappedCallback) delegate.holderRegistry).getItem(position);
        // A null entry, such as a paged placeholder not loaded yet, is left unbound.
        if (entry != null)
            holder.bind(entry);
    }

}
