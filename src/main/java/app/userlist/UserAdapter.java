/*
 * Non-paged RecyclerView adapter that forwards ids, view types, holder creation and binding to a
 * UserAdapterDelegate. The delegate reads items back through a WrappedCallback around this
 * adapter, so each position is looked up in this adapter's own data.
 */
package app.userlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.object.User;

import app.adapters.BaseListAdapter;

import app.dispatch2.WrappedCallback;

import callback.Callback;

import ui.holder.BaseHolder;

public class UserAdapter extends BaseListAdapter {

    public final UserAdapterDelegate delegate;

    public UserAdapter(LifecycleOwner lifecycleOwner, boolean dimUserRank, Callback<User> onItemClick, Callback<User> onItemLongClick) {
        // dimUserRank is forwarded unchanged, so when it is true every row this adapter creates is
        // dimmed.
        this.delegate = new UserAdapterDelegate(lifecycleOwner, dimUserRank, onItemClick, null, new WrappedCallback(this));
    }

    @Override
    public long getItemId(int position) {
        return this.delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return this.delegate.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder having returned a BaseHolder, which the delegate
        // does for every view type it handles.
        BaseHolder holder2 = (BaseHolder) holder;
        delegate.bindItem(holder2, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType1) {
        return delegate.createViewHolder(parent, viewType1);
    }
}
