/*
 * Non-paged counterpart of the grid adapter: a BaseListAdapter whose view types, ids and holders
 * come from a TrickAdapterDelegate that reads items back through a WrappedCallback around this
 * adapter.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.object.Trick;

import app.ads.AdEntry;

import app.dispatch2.WrappedCallback;

import app.adapters.BaseListAdapter;

import ui.holder.BaseHolder;

import callback.Callback;

public class TrickAdapter extends BaseListAdapter {
    public final TrickAdapterDelegate delegate;

    public TrickAdapter(LifecycleOwner lifecycleOwner, float scale, Callback<Trick> selection) {
        setHasStableIds(true);
        // Passing false keeps the flag hidden on every trick holder; a caller scale below 1.0
        // makes the delegate shrink each new holder's view by a fixed 0.8.
        delegate = new TrickAdapterDelegate(lifecycleOwner, scale, selection, false, new WrappedCallback(this));
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        AdEntry entry = (AdEntry) ((WrappedCallback) delegate.holderRegistry).getItem(position);
        // Positions with no entry are skipped, so nothing is bound for them.
        if (entry != null)
            holder.bind(entry);
    }

}
