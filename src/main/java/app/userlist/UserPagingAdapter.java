/*
 * Paged version of the user list adapter. PagedListAdapter stores and diffs the AdEntry list with
 * a ListItemDiffCallback, and every RecyclerView hook is forwarded to a UserAdapterDelegate. The
 * delegate reads items back through a WrappedCallback around this adapter.
 */
package app.userlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.helper.ListItemDiffCallback;
import com.zenlavio.console.object.User;

import app.ads.AdEntry;

import app.dispatch2.WrappedCallback;

import androidx.paging.PagedListAdapter;

import callback.Callback;

import ui.holder.BaseHolder;

public class UserPagingAdapter extends PagedListAdapter<AdEntry<User>, RecyclerView.ViewHolder> {

    public final UserAdapterDelegate delegate;

    public UserPagingAdapter(LifecycleOwner lifecycleOwner, Callback<User> onItemClick, Callback<User> onItemLongClick) {
        super((DiffUtil.ItemCallback) new ListItemDiffCallback(null));
        // false turns off dimming. Both callbacks are passed on, so user cards get a long-click
        // listener when onItemLongClick is non-null.
        this.delegate = new UserAdapterDelegate(lifecycleOwner, false, onItemClick, onItemLongClick, new WrappedCallback(this));
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the delegate having created a BaseHolder for this position's view
        // type.
        BaseHolder holder2 = (BaseHolder) holder;
        delegate.bindItem(holder2, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType1) {
        return delegate.createViewHolder(parent, viewType1);
    }
}
