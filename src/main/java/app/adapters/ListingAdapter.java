/*
 * Shows VipFeature entries from a mutable list in SimpleItemBinding rows. The list starts empty
 * and is filled by callers through the public listings field, and they must notify the adapter
 * after changing it. Each bind attaches a fresh click handler for the row's item to the icon view.
 * The VipObserver passed at construction is stored on every holder.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleItemBinding;
import app.vip.VipFeature;
import app.vip2.VipObserver;
import com.zenlavio.console.adUtils.BindingClickHandler;

import java.util.ArrayList;
import java.util.List;

public class ListingAdapter extends RecyclerView.Adapter {
    public final List<VipFeature> listings;
    public final VipObserver clickHandler;

    public ListingAdapter(VipObserver clickHandler) {
        listings = new ArrayList<>();
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        // Guards against null, though the constructor always assigns a list.
        return listings != null ? listings.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListingViewHolder viewHolder = (ListingViewHolder) holder;

        VipFeature item = listings.get(position);
        viewHolder.binding.setState(item);
        // Only the icon view gets this handler, not the whole row; it is recreated on every bind
        // so it refers to the item now at this position.
        viewHolder.binding.icon.setOnClickListener(new BindingClickHandler(viewHolder, item));
        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SimpleItemBinding binding = (SimpleItemBinding) DataBindingUtil.inflate(inflater, 2131558696, parent, false, null);
        return new ListingViewHolder(binding, clickHandler);
    }

    public static class ListingViewHolder extends RecyclerView.ViewHolder {
        public final SimpleItemBinding binding;
        public final VipObserver clickHandler;

        public ListingViewHolder(@NonNull SimpleItemBinding binding, VipObserver clickHandler) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickHandler = clickHandler;
        }
    }
}
